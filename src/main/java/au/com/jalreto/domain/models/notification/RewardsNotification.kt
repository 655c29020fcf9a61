/*
 * Carries a rewards notification, an optional media URL plus the fields passed up to
 * BaseNotification, across an Android Parcel. writeToParcel writes the nine values in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 */
package au.com.jalreto.domain.models.notification

import android.os.Parcel
import android.os.Parcelable

data class RewardsNotification(
    val mediaUrl: String?,
    override val title: String?,
    override val body: String?,
    override val loyaltyId: String?,
    override val broadLogId: Int = -1,
    override val deliveryId: String?,
    override val sourceId: String?,
    override val environment: String?,
    override val campaignName: String?
) : BaseNotification(title, body, loyaltyId, broadLogId, deliveryId, sourceId, environment, campaignName) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The media URL goes first, ahead of the shared fields; reads follow this exact sequence,
        // so adding or moving a field means editing both methods together.
        parcel.writeString(mediaUrl)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(loyaltyId)
        // The parcel always carries broadLogId, so the -1 default never applies to objects rebuilt
        // from a parcel.
        parcel.writeInt(broadLogId)
        parcel.writeString(deliveryId)
        parcel.writeString(sourceId)
        parcel.writeString(environment)
        parcel.writeString(campaignName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsNotification> {
        override fun createFromParcel(parcel: Parcel): RewardsNotification {
            // Every String parameter is nullable, so a null read for any string field passes
            // straight through.
            return RewardsNotification(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardsNotification?> {
            return arrayOfNulls(size)
        }
    }
}
