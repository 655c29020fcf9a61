/*
 * Syncs a push-notification status between local preferences and the server, running on the
 * background dispatcher. Arguments arrive through callSuspend and are passed on as statuses. A
 * missing first status, or one with an empty pushId, wipes the stored token and flags. Otherwise
 * the status is sent only when it differs from the cached one. Failures are logged rather than
 * thrown.
 */
package unnamed

import au.com.jalreto.data.models.notification.SvNotificationStatus
import au.com.jalreto.domain.models.notification.NotificationStatus

class NotificationStatusSyncUseCase(
    val notificationRepo: NotificationRepository,
    val logWriter: LogErrorsUseCase
) : ArgumentHolder(CoroutineDispatchers.background) {

    @Suppress("UNCHECKED_CAST")
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        return syncStatuses(*(args as Array<NotificationStatus>))
    }

    suspend fun syncStatuses(vararg statuses: NotificationStatus) {
        val repo = notificationRepo
        val list = statuses.toList()

        // Only the first status is used, and any further ones are ignored.
        val queued = list.firstOrNull()
        if (queued == null || queued.pushId.isEmpty()) {
            // no status given: clear the stored values and send the old token as disabled
            try {
                // The token is read before it is removed so that it can still be reported to the
                // server as disabled.
                val oldToken = repo.prefs.getString("fcm_token")
                repo.prefs.removeValue("fcm_token")
                repo.prefs.removeValue("is_notification_enable")
                repo.prefs.removeValue("notification_fpl")
                if (oldToken.isNotEmpty()) {
                    repo.notificationApi.sendStatus(SvNotificationStatus(oldToken, false))
                }
            } catch (e: Exception) {
                logWriter.invoke(e)
            }
            return
        }

        val incoming = SvNotificationStatus(queued.pushId, queued.allowPush)
        checkNotNull(queued)
        val token = repo.prefs.getString("fcm_token")
        val enabled = repo.prefs.getBoolean("is_notification_enable", false)
        // An empty stored token means there is no cached status, so any incoming status counts as
        // changed.
        val cached = if (token.isNotEmpty()) SvNotificationStatus(token, enabled) else null

        if (incoming != cached) {
            try {
                repo.updateNotificationStatus(incoming)
            } catch (e: Exception) {
                logWriter.invoke(e)
            }
        }
    }
}
