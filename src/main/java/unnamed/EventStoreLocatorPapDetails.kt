/*
 * Builds the store-locator detail event. Its attribute list always includes the store id and
 * location name, and adds fuel types and fuel prices only when each array is non-null. Equality
 * and hashing compare the arrays by their contents, not by reference. The parcel holds storeId,
 * locationName, fuelTypes and fuelPrices in that order. CREATOR reads them back in that order even
 * though the constructor takes locationName last.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class EventStoreLocatorPapDetails(
    val storeId: String,
    val fuelTypes: Array<String>?,
    val fuelPrices: Array<String>?,
    val locationName: String
) : BaseEvent(
    buildList {
        add(AppSectionDestination(StoreLocatorSection))
        add(ScreenName(StoreLocatorScreen))
        add(EventNameAttribute("store_locator_details"))
        add(StoreIdAttribute(storeId))
        add(StoreLocationAttribute(locationName))
        /**
         * A null array adds no attribute. An empty but non-null array still adds one.
         */
        fuelTypes?.let {
            add(StoreLocatorFuelTypes(fuelTypes))
        }
        fuelPrices?.let {
            add(StoreLocatorFuelPrices(fuelPrices))
        }

    }
),
    Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventStoreLocatorPapDetails) return false
        if (storeId != other.storeId) return false
        if (locationName != other.locationName) return false
        // Arrays.equals compares element by element and treats two null arrays as equal.
        if (!Arrays.equals(fuelTypes, other.fuelTypes)) return false
        if (!Arrays.equals(fuelPrices, other.fuelPrices)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + locationName.hashCode()
        result = 31 * result + (if (fuelTypes == null) 0 else Arrays.hashCode(fuelTypes))
        result = 31 * result + (if (fuelPrices != null) Arrays.hashCode(fuelPrices) else 0)
        return result
    }

    override fun toString(): String {
        return "EventStoreLocatorPapDetails(storeId=$storeId, locationName=$locationName, " +
                "fuelTypes=${Arrays.toString(fuelTypes)}, fuelPrices=${Arrays.toString(fuelPrices)})"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(locationName)
        // writeStringArray encodes null as a length marker, so createStringArray in CREATOR gives
        // back null and the optional attributes stay omitted.
        out.writeStringArray(fuelTypes)
        out.writeStringArray(fuelPrices)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventStoreLocatorPapDetails> =
            object : Parcelable.Creator<EventStoreLocatorPapDetails> {
                override fun createFromParcel(parcel: Parcel): EventStoreLocatorPapDetails {
                    // Both strings are read first because they were written first. They are then
                    // passed to the constructor in its own parameter order.
                    val storeId = parcel.readString()!!
                    val locationName = parcel.readString()!!
                    return EventStoreLocatorPapDetails(
                        storeId,
                        parcel.createStringArray(),
                        parcel.createStringArray(),
                        locationName
                    )
                }

                override fun newArray(size: Int): Array<out EventStoreLocatorPapDetails?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
