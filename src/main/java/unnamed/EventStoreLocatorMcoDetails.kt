/*
 * Describes a store-locator details event for one store, and turns its ID, location name and
 * optional fuel type and price arrays into EventParams attributes. Arrays are compared, hashed and
 * printed by content, and a null array is written to the parcel as null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * When both arrays are null, listOfNotNull drops their attributes, which leaves five attributes
 * instead of seven.
 */
class EventStoreLocatorMcoDetails(
    val storeId: String,
    val fuelTypes: Array<String>?,
    val fuelPrices: Array<String>?,
    val locationName: String
) : EventParams(
    listOfNotNull(
        AppSectionDestination(StoreLocatorSection),
        ScreenName(StoreLocatorScreen),
        EventNameAttribute("store_locator_details"),
        StoreIdAttribute(storeId),
        StoreLocationAttribute(locationName),
        fuelTypes?.let { StoreLocatorFuelTypes(it) },
        fuelPrices?.let { StoreLocatorFuelPrices(it) }
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventStoreLocatorMcoDetails) return false
        if (storeId != other.storeId) return false
        if (locationName != other.locationName) return false
        // contentEquals counts two null arrays as equal, but a null array and an empty one as
        // different.
        if (!fuelTypes.contentEquals(other.fuelTypes)) return false
        if (!fuelPrices.contentEquals(other.fuelPrices)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + locationName.hashCode()
        // A null array adds 0, so with no fuel data the result is 31 * 31 * (31 * storeId hash +
        // locationName hash).
        result = 31 * result + (fuelTypes?.contentHashCode() ?: 0)
        result = 31 * result + (fuelPrices?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventStoreLocatorMcoDetails(" +
                "storeId=$storeId, " +
                "locationName=$locationName, " +
                "fuelTypes=${fuelTypes?.contentToString()}, " +
                "fuelPrices=${fuelPrices?.contentToString()}" +
                ")"
    }

    // The order is storeId, locationName, fuelTypes, fuelPrices, which is not the constructor
    // order, and the creator at index 6 must read them in this order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(locationName)
        out.writeStringArray(fuelTypes)
        out.writeStringArray(fuelPrices)
    }

    companion object {
        /**
         * The shared creator is chosen by index, and its type argument is unchecked.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventStoreLocatorMcoDetails> =
            ParcelableCreator<EventStoreLocatorMcoDetails>(6)
    }
}
