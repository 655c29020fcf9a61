/*
 * Holds a fuel price lock notification, adding savings and a redemption time to the shared
 * BaseNotification fields, and parcels it for passing between Android components. writeToParcel
 * and Creator.createFromParcel must list the fields in the same order, because the Parcel keeps no
 * names. Android uses the CREATOR field to rebuild the object.
 */
package au.com.jalreto.domain.models.notification

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * fplSavings and broadLogId default to -1 when callers omit them.
 */
data class FuelPriceLockNotification(
    val fplSavings: Int = -1,
    val redemptionTimestamp: Date?,
    override val title: String?,
    override val body: String?,
    override val loyaltyId: String?,
    override val broadLogId: Int = -1,
    override val deliveryId: String?,
    override val sourceId: String?,
    override val environment: String?,
    override val campaignName: String?
) :
    BaseNotification(title, body, loyaltyId, broadLogId, deliveryId, sourceId, environment, campaignName), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fplSavings)
        // The Date goes through Java serialization, so the reader casts readSerializable back to
        // Date?, which keeps a null.
        dest.writeSerializable(redemptionTimestamp)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(loyaltyId)
        dest.writeInt(broadLogId)
        dest.writeString(deliveryId)
        dest.writeString(sourceId)
        dest.writeString(environment)
        dest.writeString(campaignName)

    }

    class Creator : Parcelable.Creator<FuelPriceLockNotification> {
        override fun createFromParcel(source: Parcel): FuelPriceLockNotification {
            return FuelPriceLockNotification(source.readInt(), source.readSerializable() as Date?, source.readString(),
                source.readString(), source.readString(), source.readInt(), source.readString(),
                source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<FuelPriceLockNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FuelPriceLockNotification> = Creator()
    }
}
