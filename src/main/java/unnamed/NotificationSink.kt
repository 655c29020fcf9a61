package unnamed

import au.com.jalreto.domain.models.notification.BaseNotification
import au.com.jalreto.enums.InAppAction

/**
 * Takes a notification for an in-app action and shows, broadcasts or stores it.
 */
interface NotificationSink {
    suspend fun showNotification(action: InAppAction, data: BaseNotification)
}
