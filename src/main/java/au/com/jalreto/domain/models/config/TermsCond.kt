/*
 * Holds one feature's terms-and-conditions record with its acceptance flags, and converts it to
 * and from an Android Parcel. The values are read back by position, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package au.com.jalreto.domain.models.config

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TermsCond(
    var isLatestAccepted: Boolean? = null,
    var isAnyAccepted: Boolean? = null,
    var isAccepted: Boolean = false,
    var timestamp: Date? = null,
    val feature: String,
    val version: String,
    val url: String? = null
) : Parcelable {
    /**
     * Each nullable Boolean is read as a presence int, where 0 means null, followed by a 0/1 value
     * only when present; feature and version must not be null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        isLatestAccepted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        isAnyAccepted?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeInt(if (isAccepted) 1 else 0)
        // The Date is written with Java serialization, and a null timestamp is written and read
        // back as null.
        parcel.writeSerializable(timestamp)
        parcel.writeString(feature)
        parcel.writeString(version)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsCond> {
        override fun createFromParcel(parcel: Parcel): TermsCond {
            return TermsCond(parcel)
        }

        override fun newArray(size: Int): Array<TermsCond?> {
            return arrayOfNulls(size)
        }
    }
}
