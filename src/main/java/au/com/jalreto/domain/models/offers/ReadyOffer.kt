/*
 * Lets an offer with fixed fields be passed between Android components through a Parcel.
 * writeToParcel writes every property in a fixed order, and the nested Creator reads them back in
 * that same order to rebuild the offer. The companion CREATOR field hands that Creator to the
 * platform.
 */
package au.com.jalreto.domain.models.offers

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ReadyOffer(override val id: Long,
                 override val propositionId: Long,
                 override val activated: Boolean,
                 override val title: String,
                 override val desc: String,
                 override val info: String,
                 override val imgUrl: String,
                 override val price: String,
                 override val endDate: Date,
                 override val termsConditions: String) : GenericOffer(id, propositionId, activated, title, desc, info, imgUrl, price, endDate, termsConditions), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(propositionId)
        // Parcel has no boolean write here, so true becomes 1 and false 0; the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(info)
        parcel.writeString(imgUrl)
        parcel.writeString(price)
        // The Date is written as a Serializable, and the reader casts it back to Date.
        parcel.writeSerializable(endDate)
        parcel.writeString(termsConditions)
    }

    class Creator : Parcelable.Creator<ReadyOffer> {
        override fun createFromParcel(parcel: Parcel): ReadyOffer {
            // Reads must follow writeToParcel's order exactly, or values land in the wrong fields;
            // each !! throws if a null string is read.
            val offer = ReadyOffer(parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!)

            return offer
        }

        override fun newArray(size: Int): Array<ReadyOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadyOffer> = Creator()
    }
}
