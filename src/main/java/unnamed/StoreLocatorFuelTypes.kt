/*
 * Firebase event under the key fuel_type that carries a string array, with equality, hashing and
 * text based on the array contents.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class StoreLocatorFuelTypes(
    val fuelTypes: Array<String>
) : FirebaseEvent(
    fuelTypes,
    "fuel_type"
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocatorFuelTypes> = OfferCreatorFactory(8)
    }

    /**
     * Arrays compare by reference by default, so contentEquals makes events with the same fuel
     * types in the same order equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreLocatorFuelTypes) return false

        if (!fuelTypes.contentEquals(other.fuelTypes)) return false

        return true
    }

    /**
     * Hashing the contents keeps this consistent with equals.
     */
    override fun hashCode(): Int {
        return fuelTypes.contentHashCode()
    }

    override fun toString(): String {
        return "StoreLocatorDetailsFuelTypeArray(fuelTypes=${fuelTypes.contentToString()})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringArray(fuelTypes)
    }
}
