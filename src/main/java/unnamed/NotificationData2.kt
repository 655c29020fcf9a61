/*
 * Holds a notification's ids and campaign name as a keyed value under "notification_data", and
 * writes them to a Parcel for transfer.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The value joins the fields with "|", and null fields become the text null. For example, 5, "d",
 * null, null gives "5|d|null|null".
 */
data class NotificationData(
    val broadLogId: Int,
    val deliveryId: String?,
    val sourceId: String?,
    val campaignName: String?,
) : ParcelableKeyValue(
    "$broadLogId|$deliveryId|$sourceId|$campaignName",
    "notification_data",
) {
    /**
     * Writes broadLogId first, then the three strings. CREATOR must read them back in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(broadLogId)
        parcel.writeString(deliveryId)
        parcel.writeString(sourceId)
        parcel.writeString(campaignName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = ParcelCreator4(7)
    }
}
