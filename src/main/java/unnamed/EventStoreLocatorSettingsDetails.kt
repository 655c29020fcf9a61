/*
 * Builds a store locator details analytics event. Five attributes are always sent, and each fuel
 * array adds one more only when it is non-null, so params holds five to seven entries. Arrays are
 * compared, hashed and printed by content, so two events with equal but distinct arrays are equal.
 * The parcel layout is storeId, locationName, fuelTypes, fuelPrices, and CREATOR reads them back
 * in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventStoreLocatorSettingsDetails(
    val storeId: String,
    val fuelTypes: Array<String>?,
    val fuelPrices: Array<String>?,
    val locationName: String
) : EventParams(
    params = listOf(
        AppSectionDestination(StoreLocatorSection),
        ScreenName(StoreLocatorScreen),
        EventNameAttribute("store_locator_details"),
        StoreIdAttribute(storeId),
        StoreLocationAttribute(locationName),
    ) + listOfNotNull(
        fuelTypes?.let { StoreLocatorFuelTypes(it) },
        fuelPrices?.let { StoreLocatorFuelPrices(it) }
    )
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventStoreLocatorSettingsDetails) return false

        if (storeId != other.storeId) return false
        if (locationName != other.locationName) return false
        // Nullable contentEquals treats two nulls as equal, and null against a non-null array as
        // unequal.
        if (!fuelTypes.contentEquals(other.fuelTypes)) return false
        if (!fuelPrices.contentEquals(other.fuelPrices)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + locationName.hashCode()
        // A null array contributes 0 at its step of the hash.
        result = (31 * result) + (fuelTypes?.contentHashCode() ?: 0)
        result = (31 * result) + (fuelPrices?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventStoreLocatorSettingsDetails(storeId=$storeId, locationName=$locationName, fuelTypes=${fuelTypes?.contentToString()}, fuelPrices=${fuelPrices?.contentToString()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(locationName)
        // writeStringArray records a null array so that createStringArray returns null for it,
        // keeping an absent list absent after the round trip.
        parcel.writeStringArray(fuelTypes)
        parcel.writeStringArray(fuelPrices)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventStoreLocatorSettingsDetails> {

            override fun createFromParcel(parcel: Parcel): EventStoreLocatorSettingsDetails {
                return EventStoreLocatorSettingsDetails(
                    storeId = parcel.readString()!!,
                    locationName = parcel.readString()!!,
                    fuelTypes = parcel.createStringArray(),
                    fuelPrices = parcel.createStringArray(),
                )
            }

            override fun newArray(size: Int): Array<EventStoreLocatorSettingsDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
