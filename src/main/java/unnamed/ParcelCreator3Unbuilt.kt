package unnamed

import android.os.Parcel

// Cases of ParcelCreator3 that no code of this app constructs: screen-name singletons whose classes
// this app does not have. Kept as they were; this file stays out of the build.

// kinds 12 to 25, 27, 28 and the rest
private fun <T> ParcelCreator3<T>.case12(parcel: Parcel): T {
        when (this.kind) {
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
            27 -> { parcel.readInt(); return ParcelableSingleton27.INSTANCE as T }
            28 -> { parcel.readInt(); return ParcelableSingleton28.INSTANCE as T }
            else -> { parcel.readInt(); return ParcelableSingleton29.INSTANCE as T }
        }
}

private fun <T> ParcelCreator3<T>.case12Array(size: Int): Array<T?> = when (this.kind) {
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
        27 -> arrayOfNulls<ParcelableSingleton27>(size)
        28 -> arrayOfNulls<ParcelableSingleton28>(size)
        else -> arrayOfNulls<ParcelableSingleton29>(size)
} as Array<T?>
