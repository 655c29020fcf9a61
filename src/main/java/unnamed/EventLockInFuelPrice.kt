/*
 * Builds the analytics event for locking in a fuel price. The two constructor strings become the
 * FuelType2 and StoreLocation entries of a fixed attribute list passed to EventParams. The class
 * supplies value equality and Parcelable support, writing fuelType before storeLocation.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventLockInFuelPrice(val fuelType: String, val storeLocation: String) :
    EventParams(
        listOf(
            AppSectionDestination(FuelPriceSection), EpsilonModeCreator.DEFAULT, ScreenName(
                FuelPriceScreen), UserAuthState(CustomerAttribute), FuelType2(
                fuelType),
            StoreLocation(storeLocation), EventNameAttribute(
                "lock_in_fuel_price"))) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fuelType)
        parcel.writeString(storeLocation)
    }

    companion object CREATOR : Parcelable.Creator<EventLockInFuelPrice> {

        override fun createFromParcel(parcel: Parcel): EventLockInFuelPrice {

            // Arguments are evaluated left to right, so the first string read becomes fuelType and
            // the second storeLocation, matching writeToParcel.
            return EventLockInFuelPrice(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EventLockInFuelPrice?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLockInFuelPrice) return false

        if (fuelType != other.fuelType) return false
        if (storeLocation != other.storeLocation) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, the result is 31 * fuelType.hashCode() + storeLocation.hashCode(), using
        // the same fields equals checks.
        var result = fuelType.hashCode()
        result = 31 * result + storeLocation.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventLockInFuelPrice(fuelType=$fuelType, storeLocation=$storeLocation)"
    }
}
