/*
 * Sends a bonus offer through an Android Parcel. writeToParcel writes the id, the proposition id,
 * the activated flag, five strings, the end date and the terms, in that order. createFromParcel
 * must read them back in exactly that sequence.
 */
package au.com.jalreto.domain.models.offers

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class BonusOffer(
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
        // The boolean is encoded as 1 or 0, and it is decoded with != 0, so any nonzero int reads
        // back as activated.
        parcel.writeInt(if (activated) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(info)
        parcel.writeString(imgUrl)
        parcel.writeString(price)
        // endDate goes in as a Serializable, so reading it requires the cast below.
        parcel.writeSerializable(endDate)
        parcel.writeString(termsConditions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusOffer> {
        override fun createFromParcel(parcel: Parcel): BonusOffer {
            // Each !! fails with NullPointerException when a string slot is null. The Date cast
            // fails when the serialized value is missing or of another type.
            return BonusOffer(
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

        override fun newArray(size: Int): Array<BonusOffer?> {
            // Gives the framework a null-filled array of the requested length.
            return arrayOfNulls(size)
        }
    }
}
