package unnamed

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.notification.BaseNotification

/**
 * A push notification was received or opened; its ids go out as one "notification_data" value.
 */
data class NotificationEvent(val notification: BaseNotification) : EventParams(
    listOf(
        TealiumTrackView("push_notification"),
        TealiumTypeTrackView("EVENT"),
        NotificationData(notification.broadLogId, notification.deliveryId, notification.sourceId, notification.campaignName),
    )
) {
    /** Only the notification is written; CREATOR reads it back. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(notification, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationEvent> = ParcelCreators(19)
    }
}
