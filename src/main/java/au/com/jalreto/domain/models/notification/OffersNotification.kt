/*
 * Carries an offers notification's proposition id along with the shared notification fields passed
 * up to BaseNotification, and flattens it into a Parcel and back. writeToParcel writes nine values
 * in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * lists must change together.
 */
package au.com.jalreto.domain.models.notification

import android.os.Parcel
import android.os.Parcelable

data class OffersNotification(
    val propositionId: String?,
    override val title: String?,
    override val body: String?,
    override val loyaltyId: String?,
    override val broadLogId: Int = -1,
    override val deliveryId: String?,
    override val sourceId: String?,
    override val environment: String?,
    override val campaignName: String?,

) : BaseNotification(title, body, loyaltyId, broadLogId, deliveryId, sourceId, environment, campaignName) {
    /**
     * Named CREATOR so the class exposes the static CREATOR field that Android's Parcel lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<OffersNotification> {
        /**
         * Positions mirror writeToParcel, with broadLogId read as an Int in fifth place.
         */
        override fun createFromParcel(parcel: Parcel) = OffersNotification(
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

        override fun newArray(size: Int): Array<OffersNotification?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(propositionId)
        out.writeString(title)
        out.writeString(body)
        out.writeString(loyaltyId)
        out.writeInt(broadLogId)
        out.writeString(deliveryId)
        out.writeString(sourceId)
        out.writeString(environment)
        out.writeString(campaignName)
    }
}
