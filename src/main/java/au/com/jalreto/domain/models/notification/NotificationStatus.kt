/*
 * Pairs a push identifier with a flag saying whether push is allowed.
 */
package au.com.jalreto.domain.models.notification

data class NotificationStatus(
    val pushId: String = "",
    val allowPush: Boolean = false,
)
