/*
 * Wraps a fuel grade string as a parcelable key-value pair under "fuel_grade". Equality, hash and
 * text form all rest on that one string.
 */
package unnamed

import android.os.Parcel

class FuelAndGoFuelGrade(val fuelGrade: String) : ParcelableKeyValue(fuelGrade, "fuel_grade") {
    companion object {
        @JvmField
        val CREATOR = ParcelableCreatorSwitch<FuelAndGoFuelGrade>(20)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuelAndGoFuelGrade) return false

        if (fuelGrade != other.fuelGrade) return false

        return true
    }

    override fun hashCode(): Int {
        return fuelGrade.hashCode()
    }

    override fun toString(): String {
        return "FuelAndGoFuelGrade(fuelGrade=$fuelGrade)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The key is fixed by the class, so this single string is the whole parcelled state.
        parcel.writeString(fuelGrade)
    }
}
