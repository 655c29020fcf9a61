/*
 * Wraps a count string as a parcelable value under "7vr_count", writes just that string to a
 * parcel, and bases equality and hash on it.
 */
package unnamed

import android.os.Parcel

class SevenVrCount(
    val count:String
): ParcelableKeyValue(count, "7vr_count") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(count)
    }


    companion object {

        @JvmField
        val CREATOR=OfferCreatorFactory<SevenVrCount>(3)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SevenVrCount) return false

        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals, which compares only count.
        return count.hashCode()
    }

    override fun toString(): String {
        return "SevenVRCount(count=$count)"
    }


}
