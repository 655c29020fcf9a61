/*
 * Five fixed origin values that tag where a Google Pay flow starts.
 */
package au.com.jalreto.domain.models.payment

enum class GooglePayOrigin {
    MCO_REGISTRATION,
    SETTINGS,
    CHECKOUT,
    CHECKOUT_ADD_CARD,
    PAP
}
