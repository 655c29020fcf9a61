/*
 * Alert data with optional title and message, disabled by default.
 */
package au.com.jalreto.domain.models.systemalert

data class SystemAlert(
    val title: String? = null,
    val message: String? = null,
    val enabled: Boolean = false
)
