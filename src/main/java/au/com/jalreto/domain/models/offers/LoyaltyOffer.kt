/*
 * Makes a loyalty offer Parcelable by hand: writeToParcel writes the ten fields in a fixed order
 * and Creator reads them back in that same order, so any reordering or added field must change
 * both sides together.
 */
package au.com.jalreto.domain.models.offers

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class LoyaltyOffer(
    override val id: Long,
    override val propositionId: Long,
    override val activated: Boolean,
    override val title: String,
    override val desc: String,
    override val info: String,
    override val imgUrl: String,
    override val price: String,
    override val endDate: Date,
    override val termsConditions: String
) : GenericOffer(id, propositionId, activated, title, desc, info, imgUrl, price, endDate, termsConditions) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * activated is stored as an int, 1 or 0, and read back as true for any non-zero value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(propositionId)
        out.writeInt(if (activated) 1 else 0)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(info)
        out.writeString(imgUrl)
        out.writeString(price)
        out.writeSerializable(endDate)
        out.writeString(termsConditions)
    }

    class Creator : Parcelable.Creator<LoyaltyOffer> {
        override fun createFromParcel(parcel: Parcel): LoyaltyOffer {
            // Each !! throws if a string slot reads null, and the Date cast throws if that slot
            // holds another type.
            return LoyaltyOffer(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoyaltyOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LoyaltyOffer> = Creator()
    }
}
