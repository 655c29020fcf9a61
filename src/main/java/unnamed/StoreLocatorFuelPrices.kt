/*
 * Parcelable key-value entry under "fuel_price" that holds an array of price strings. Equality and
 * hash compare array contents rather than identity, so instances holding the same strings in the
 * same order are equal.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class StoreLocatorFuelPrices(
    val fuelPrices: Array<String>,
) : ParcelableKeyValue(fuelPrices, "fuel_price") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreLocatorFuelPrices) return false

        if (!fuelPrices.contentEquals(other.fuelPrices)) return false

        return true
    }

    override fun hashCode(): Int {
        return fuelPrices.contentHashCode()
    }

    /**
     * The printed name is StoreLocatorDetailsFuelPriceArray, not this class's name.
     */
    override fun toString(): String {
        return "StoreLocatorDetailsFuelPriceArray(fuelPrices=${fuelPrices.contentToString()})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringArray(fuelPrices)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocatorFuelPrices> = OfferCreatorFactory(7)
    }
}
