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
            // Kinds 3, 8 and 26 return named instances, not numbered ones. Keep the same
            // kind-to-type mapping in createFromParcel and in newArray. The numbered singletons
            // and the last one are kept in ParcelCreator3Unbuilt.kt: this app has none of them.
            3 -> { parcel.readInt(); return FuelLockScreen as T }
            8 -> { parcel.readInt(); return FuelPriceLockTermsAndConditions.INSTANCE as T }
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
        3 -> arrayOfNulls<FuelLockScreen>(size)
        8 -> arrayOfNulls<FuelPriceLockTermsAndConditions>(size)
        26 -> arrayOfNulls<VelocityScreen>(size)
        else -> throw IllegalArgumentException("No screen in this module is parcelled as kind $kind")
    } as Array<T?>
}
