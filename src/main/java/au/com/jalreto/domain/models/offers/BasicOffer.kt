/*
 * Moves an offer through an Android Parcel and back. writeToParcel emits the ten constructor
 * values in declaration order, and CREATOR.createFromParcel consumes them in that same order, so
 * the two methods must change together.
 */
package au.com.jalreto.domain.models.offers

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BasicOffer(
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
) : GenericOffer(
    id,
    propositionId,
    activated,
    title,
    desc,
    info,
    imgUrl,
    price,
    endDate,
    termsConditions
), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(propositionId)
        // The flag travels as an int, 1 for true and 0 for false; on reading, any nonzero value
        // counts as true.
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(info)
        parcel.writeString(imgUrl)
        parcel.writeString(price)
        // The Date is written as a Serializable object, not as a numeric timestamp.
        parcel.writeSerializable(endDate)
        parcel.writeString(termsConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BasicOffer> {
        override fun createFromParcel(parcel: Parcel): BasicOffer {
            // The non-null assertions throw NullPointerException if a string slot holds null. The
            // cast throws if the serialized value is null or is not a Date.
            return BasicOffer(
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

        override fun newArray(size: Int): Array<BasicOffer?> {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return arrayOfNulls(size)
        }
    }
}
