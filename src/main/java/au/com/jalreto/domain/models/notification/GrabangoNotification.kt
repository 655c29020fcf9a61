/*
 * Models a notification that carries an action, order and store details on top of the shared
 * fields passed to BaseNotification, and makes it Parcelable. Reads are positional, so
 * writeToParcel and the Parcel constructor must keep the same field order. CREATOR sends
 * createFromParcel to that constructor.
 */
package au.com.jalreto.domain.models.notification

import android.os.Parcel
import android.os.Parcelable

data class GrabangoNotification(
    val action: String,
    val storeId: String?,
    val errorMsg: String?,
    val orderId: String,
    val preAuth: Boolean?,
    override val title: String?,
    override val body: String?,
    override val loyaltyId: String?,
    override val broadLogId: Int = -1,
    override val deliveryId: String?,
    override val sourceId: String?,
    override val environment: String?,
    override val campaignName: String?,
) : BaseNotification(
    title, body, loyaltyId, broadLogId, deliveryId, sourceId, environment, campaignName
) {

    /**
     * True only when action exactly matches this string. It is derived rather than written to the
     * parcel, so it is recomputed after each read.
     */
    val isSuccess = action == "SHOW_GRABANGO_SUCCESS"

    /**
     * Reads fields in the order writeToParcel writes them. The !! on action and orderId throws if
     * either was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        // A presence flag precedes the value; 0 means null
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(storeId)
        parcel.writeString(errorMsg)
        parcel.writeString(orderId)
        // Null takes one int (0), while true writes 1 then 1 and false writes 1 then 0.
        if (preAuth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (preAuth) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(loyaltyId)
        // Written as a raw int, so the default of -1 survives the round trip unchanged.
        parcel.writeInt(broadLogId)
        parcel.writeString(deliveryId)
        parcel.writeString(sourceId)
        parcel.writeString(environment)
        parcel.writeString(campaignName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrabangoNotification> {
        override fun createFromParcel(parcel: Parcel): GrabangoNotification {
            return GrabangoNotification(parcel)
        }

        override fun newArray(size: Int): Array<GrabangoNotification?> {
            return arrayOfNulls(size)
        }
    }
}
