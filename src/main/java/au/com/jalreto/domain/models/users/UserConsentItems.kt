/*
 * Holds a user's marketing consent, accepted terms and privacy link, each defaulting to empty.
 */
package au.com.jalreto.domain.models.users

import au.com.jalreto.domain.models.config.TermsCond

data class UserConsentItems(
    val marketingConsent: Boolean = false,
    val termsAndConditions: List<TermsCond> = listOf(),
    val privacyUrl: String? = null
)
