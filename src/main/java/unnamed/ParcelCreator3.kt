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
            0 -> { parcel.readInt(); return ParcelableSingleton0.INSTANCE as T }
            1 -> { parcel.readInt(); return ParcelableSingleton1.INSTANCE as T }
            2 -> { parcel.readInt(); return ParcelableSingleton2.INSTANCE as T }
            // Kinds 3, 8 and 26 return named instances, not numbered ones. Keep the same
            // kind-to-type mapping in createFromParcel and in newArray.
            3 -> { parcel.readInt(); return FuelLockScreenName.INSTANCE as T }
            4 -> { parcel.readInt(); return ParcelableSingleton4.INSTANCE as T }
            5 -> { parcel.readInt(); return ParcelableSingleton5.INSTANCE as T }
            6 -> { parcel.readInt(); return ParcelableSingleton6.INSTANCE as T }
            7 -> { parcel.readInt(); return ParcelableSingleton7.INSTANCE as T }
            8 -> { parcel.readInt(); return FuelPriceLockTermsAndConditions.TERMS_AND_CONDITIONS }
            9 -> { parcel.readInt(); return ParcelableSingleton9.INSTANCE as T }
            10 -> { parcel.readInt(); return ParcelableSingleton10.INSTANCE as T }
            11 -> { parcel.readInt(); return ParcelableSingleton11.INSTANCE as T }
            12 -> { parcel.readInt(); return ParcelableSingleton12.INSTANCE as T }
            13 -> { parcel.readInt(); return ParcelableSingleton13.INSTANCE as T }
            14 -> { parcel.readInt(); return ParcelableSingleton14.INSTANCE as T }
            15 -> { parcel.readInt(); return ParcelableSingleton15.INSTANCE as T }
            16 -> { parcel.readInt(); return ParcelableSingleton16.INSTANCE as T }
            17 -> { parcel.readInt(); return ParcelableSingleton17.INSTANCE as T }
            18 -> { parcel.readInt(); return ParcelableSingleton18.INSTANCE as T }
            19 -> { parcel.readInt(); return ParcelableSingleton19.INSTANCE as T }
            20 -> { parcel.readInt(); return ParcelableSingleton20.INSTANCE as T }
            21 -> { parcel.readInt(); return ParcelableSingleton21.INSTANCE as T }
            22 -> { parcel.readInt(); return ParcelableSingleton22.INSTANCE as T }
            23 -> { parcel.readInt(); return ParcelableSingleton23.INSTANCE as T }
            24 -> { parcel.readInt(); return ParcelableSingleton24.INSTANCE as T }
            25 -> { parcel.readInt(); return ParcelableSingleton25.INSTANCE as T }
            26 -> { parcel.readInt(); return ScreenName2.INSTANCE as T }
            27 -> { parcel.readInt(); return ParcelableSingleton27.INSTANCE as T }
            28 -> { parcel.readInt(); return ParcelableSingleton28.INSTANCE as T }
            else -> { parcel.readInt(); return ParcelableSingleton29.INSTANCE as T }
        }
    }

    /**
     * Each branch builds an array whose runtime element type matches the kind. The cast only
     * widens the static type, so storing an object of another class in the result throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (this.kind) {
        0 -> arrayOfNulls<ParcelableSingleton0>(size)
        1 -> arrayOfNulls<ParcelableSingleton1>(size)
        2 -> arrayOfNulls<ParcelableSingleton2>(size)
        3 -> arrayOfNulls<FuelLockScreenName>(size)
        4 -> arrayOfNulls<ParcelableSingleton4>(size)
        5 -> arrayOfNulls<ParcelableSingleton5>(size)
        6 -> arrayOfNulls<ParcelableSingleton6>(size)
        7 -> arrayOfNulls<ParcelableSingleton7>(size)
        8 -> arrayOfNulls<FuelPriceLockTermsAndConditions>(size)
        9 -> arrayOfNulls<ParcelableSingleton9>(size)
        10 -> arrayOfNulls<ParcelableSingleton10>(size)
        11 -> arrayOfNulls<ParcelableSingleton11>(size)
        12 -> arrayOfNulls<ParcelableSingleton12>(size)
        13 -> arrayOfNulls<ParcelableSingleton13>(size)
        14 -> arrayOfNulls<ParcelableSingleton14>(size)
        15 -> arrayOfNulls<ParcelableSingleton15>(size)
        16 -> arrayOfNulls<ParcelableSingleton16>(size)
        17 -> arrayOfNulls<ParcelableSingleton17>(size)
        18 -> arrayOfNulls<ParcelableSingleton18>(size)
        19 -> arrayOfNulls<ParcelableSingleton19>(size)
        20 -> arrayOfNulls<ParcelableSingleton20>(size)
        21 -> arrayOfNulls<ParcelableSingleton21>(size)
        22 -> arrayOfNulls<ParcelableSingleton22>(size)
        23 -> arrayOfNulls<ParcelableSingleton23>(size)
        24 -> arrayOfNulls<ParcelableSingleton24>(size)
        25 -> arrayOfNulls<ParcelableSingleton25>(size)
        26 -> arrayOfNulls<ScreenName2>(size)
        27 -> arrayOfNulls<ParcelableSingleton27>(size)
        28 -> arrayOfNulls<ParcelableSingleton28>(size)
        else -> arrayOfNulls<ParcelableSingleton29>(size)
    } as Array<T?>
}
