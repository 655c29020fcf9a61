/*
 * Carries a PAP notification's action, cart id and order id plus the shared notification fields,
 * and flattens them into a Parcel and back. writeToParcel writes eleven values and
 * createFromParcel reads them in the same order, while isSuccess is derived from action rather
 * than stored.
 */
package au.com.jalreto.domain.models.notification

import android.os.Parcel
import android.os.Parcelable

data class PAPNotification(
    val action: String,
    val cartId: String,
    val orderId: String,
    override val title: String?,
    override val body: String?,
    override val loyaltyId: String?,
    override val broadLogId: Int = -1,
    override val deliveryId: String?,
    override val sourceId: String?,
    override val environment: String?,
    override val campaignName: String?,
) : BaseNotification(title, body, loyaltyId, broadLogId, deliveryId, sourceId, environment, campaignName) {
    companion object CREATOR : Parcelable.Creator<PAPNotification> {
        /**
         * The first three reads use !!, so a Parcel holding null for action, cartId or orderId
         * throws instead of building an object.
         */
        override fun createFromParcel(parcel: Parcel) = PAPNotification(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PAPNotification?> = arrayOfNulls(size)
    }

    /**
     * Declared in the body, so it is left out of equals, copy and the Parcel, and is true only on
     * an exact, case-sensitive match.
     */
    val isSuccess = action == "SHOW_PAP_SUCCESS"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(cartId)
        out.writeString(orderId)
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
