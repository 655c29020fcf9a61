/*
 * Analytics event for a store locator directions tap, built from a store id, a location name and
 * optional fuel type and fuel price lists. buildParams assembles the base event's parameters once.
 * equals, hashCode, toString and the parcel writer all treat the arrays by their content.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class EventStoreLocatorMcoDirections(
    @JvmField val storeId: String,
    @JvmField val fuelTypes: Array<String>?,
    @JvmField val fuelPrices: Array<String>?,
    @JvmField val locationName: String
) : BaseEvent(
    buildParams(storeId, fuelTypes, fuelPrices, locationName)
) {

    /**
     * Event for a store directions tap. Equality uses ids, name and the contents of the arrays.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventStoreLocatorMcoDirections) return false
        if (storeId != other.storeId) return false
        if (locationName != other.locationName) return false
        if (!Arrays.equals(fuelTypes, other.fuelTypes)) return false
        if (!Arrays.equals(fuelPrices, other.fuelPrices)) return false
        return true
    }

    /**
     * Mirrors equals: arrays hash by content and a null array adds 0, so events with equal fields
     * and equal array contents share a hash.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = result * 31 + locationName.hashCode()
        result = result * 31 + (if (fuelTypes == null) 0 else Arrays.hashCode(fuelTypes))
        result = result * 31 + (if (fuelPrices != null) Arrays.hashCode(fuelPrices) else 0)
        return result
    }

    override fun toString(): String {
        return "EventStoreLocatorMcoDirections(storeId=" + storeId +
            ", locationName=" + locationName +
            ", fuelTypes=" + Arrays.toString(fuelTypes) +
            ", fuelPrices=" + Arrays.toString(fuelPrices) + ")"
    }

    /**
     * Writes storeId, locationName, fuelTypes, then fuelPrices. This differs from the constructor
     * order, and reading back must follow this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(locationName)
        out.writeStringArray(fuelTypes)
        out.writeStringArray(fuelPrices)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventStoreLocatorMcoDirections> = ParcelableCreator<EventStoreLocatorMcoDirections>(7)

        private fun buildParams(
            storeId: String,
            fuelTypes: Array<String>?,
            fuelPrices: Array<String>?,
            locationName: String
        ): List<ParcelableKeyValue> {
            // Five fixed parameters; each non-null fuel array appends one more, so fuel types
            // without prices give six. Each += builds a new list because the list itself is
            // read-only.
            var params: List<ParcelableKeyValue> = listOf(
                AppSectionDestination(StoreLocatorSection),
                ScreenName(StoreLocatorScreen),
                EventNameAttribute("get_directions"),
                StoreIdAttribute(storeId),
                StoreLocationAttribute(locationName)
            )
            if (fuelTypes != null)
                params += StoreLocatorFuelTypes(fuelTypes)
            if (fuelPrices != null)
                params += StoreLocatorFuelPrices(fuelPrices)
            return params
        }
    }
}
