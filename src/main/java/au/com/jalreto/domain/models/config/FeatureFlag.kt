/*
 * Pairs a flag id with its enabled state, which is false unless set.
 */
package au.com.jalreto.domain.models.config

data class FeatureFlag(
    val id: String = "",
    val enabled: Boolean = false
)
