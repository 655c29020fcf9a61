package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One creator class serves thirty singletons, and kind picks which one. Any kind outside 0 to 28,
 * including a negative kind, gets the last singleton.
 */
class ParcelCreator3<T>(val kind: Int) : Parcelable.Creator<T> {
    // Each kind reads its marker int and hands back the shared instance.
    override fun createFromParcel(parcel: Parcel): T {
        // The marker int is consumed even though its value is ignored, so later reads start after
        // it.
        when (this.kind) {
            // Keep the same kind-to-type mapping in createFromParcel and in newArray. The kinds kept
            // in ParcelCreator3Unbuilt.kt name screens this module does not have: they throw.
            0 -> { parcel.readInt(); return BonusScreen as T }
            1 -> { parcel.readInt(); return ErrorScreen as T }
            2 -> { parcel.readInt(); return ExitOffersScreen as T }
            3 -> { parcel.readInt(); return FuelLockScreen as T }
            4 -> { parcel.readInt(); return FuelPriceScreen as T }
            5 -> { parcel.readInt(); return OffersScreen as T }
            6 -> { parcel.readInt(); return RewardsScreen as T }
            7 -> { parcel.readInt(); return SettingsScreen as T }
            8 -> { parcel.readInt(); return FuelPriceLockTermsAndConditions.INSTANCE as T }
            9 -> { parcel.readInt(); return StoreLocatorScreen as T }
            10 -> { parcel.readInt(); return VelocityTermsScreen as T }
            11 -> { parcel.readInt(); return SavingsScreen as T }
            26 -> { parcel.readInt(); return VelocityScreen as T }
            else -> throw IllegalArgumentException("No screen in this module is parcelled as kind $kind")
        }
    }

    /**
     * Each branch builds an array whose runtime element type matches the kind. The cast only
     * widens the static type, so storing an object of another class in the result throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (this.kind) {
        0 -> arrayOfNulls<BonusScreen>(size)
        1 -> arrayOfNulls<ErrorScreen>(size)
        2 -> arrayOfNulls<ExitOffersScreen>(size)
        3 -> arrayOfNulls<FuelLockScreen>(size)
        4 -> arrayOfNulls<FuelPriceScreen>(size)
        5 -> arrayOfNulls<OffersScreen>(size)
        6 -> arrayOfNulls<RewardsScreen>(size)
        7 -> arrayOfNulls<SettingsScreen>(size)
        8 -> arrayOfNulls<FuelPriceLockTermsAndConditions>(size)
        9 -> arrayOfNulls<StoreLocatorScreen>(size)
        10 -> arrayOfNulls<VelocityTermsScreen>(size)
        11 -> arrayOfNulls<SavingsScreen>(size)
        26 -> arrayOfNulls<VelocityScreen>(size)
        else -> throw IllegalArgumentException("No screen in this module is parcelled as kind $kind")
    } as Array<T?>
}
