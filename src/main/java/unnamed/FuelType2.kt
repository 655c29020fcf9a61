/*
 * Wraps a fuel type string as a parcelable key-value under the key fuel_type; only that string is
 * parceled.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FuelType2(val type: String) : ParcelableKeyValue(type, "fuel_type") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FuelType2> = ParcelCreator4(4)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelType2) return false

        // Equality and hashing depend on type alone, so two instances with the same string are
        // equal.
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String = "FuelType(type=$type)"
}
