package unnamed

import android.os.Parcel

// Cases of ParcelCreator3 that no code of this app constructs: screen-name singletons whose classes
// this app does not have. Kept as they were; this file stays out of the build.

// kinds 0 to 2, 4 to 7, 9 to 25, 27, 28 and the rest
private fun ParcelCreator3<*>.case0(parcel: Parcel): Any {
        when (this.kind) {
            0 -> { parcel.readInt(); return ParcelableSingleton0.INSTANCE }
            1 -> { parcel.readInt(); return ParcelableSingleton1.INSTANCE }
            2 -> { parcel.readInt(); return ParcelableSingleton2.INSTANCE }
            4 -> { parcel.readInt(); return ParcelableSingleton4.INSTANCE }
            5 -> { parcel.readInt(); return ParcelableSingleton5.INSTANCE }
            6 -> { parcel.readInt(); return ParcelableSingleton6.INSTANCE }
            7 -> { parcel.readInt(); return ParcelableSingleton7.INSTANCE }
            9 -> { parcel.readInt(); return ParcelableSingleton9.INSTANCE }
            10 -> { parcel.readInt(); return ParcelableSingleton10.INSTANCE }
            11 -> { parcel.readInt(); return ParcelableSingleton11.INSTANCE }
            12 -> { parcel.readInt(); return ParcelableSingleton12.INSTANCE }
            13 -> { parcel.readInt(); return ParcelableSingleton13.INSTANCE }
            14 -> { parcel.readInt(); return ParcelableSingleton14.INSTANCE }
            15 -> { parcel.readInt(); return ParcelableSingleton15.INSTANCE }
            16 -> { parcel.readInt(); return ParcelableSingleton16.INSTANCE }
            17 -> { parcel.readInt(); return ParcelableSingleton17.INSTANCE }
            18 -> { parcel.readInt(); return ParcelableSingleton18.INSTANCE }
            19 -> { parcel.readInt(); return ParcelableSingleton19.INSTANCE }
            20 -> { parcel.readInt(); return ParcelableSingleton20.INSTANCE }
            21 -> { parcel.readInt(); return ParcelableSingleton21.INSTANCE }
            22 -> { parcel.readInt(); return ParcelableSingleton22.INSTANCE }
            23 -> { parcel.readInt(); return ParcelableSingleton23.INSTANCE }
            24 -> { parcel.readInt(); return ParcelableSingleton24.INSTANCE }
            25 -> { parcel.readInt(); return ParcelableSingleton25.INSTANCE }
            27 -> { parcel.readInt(); return ParcelableSingleton27.INSTANCE }
            28 -> { parcel.readInt(); return ParcelableSingleton28.INSTANCE }
            else -> { parcel.readInt(); return ParcelableSingleton29.INSTANCE }
        }
}

private fun ParcelCreator3<*>.case0Array(size: Int): Array<Any?> = when (this.kind) {
        0 -> arrayOfNulls<ParcelableSingleton0>(size)
        1 -> arrayOfNulls<ParcelableSingleton1>(size)
        2 -> arrayOfNulls<ParcelableSingleton2>(size)
        4 -> arrayOfNulls<ParcelableSingleton4>(size)
        5 -> arrayOfNulls<ParcelableSingleton5>(size)
        6 -> arrayOfNulls<ParcelableSingleton6>(size)
        7 -> arrayOfNulls<ParcelableSingleton7>(size)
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
        27 -> arrayOfNulls<ParcelableSingleton27>(size)
        28 -> arrayOfNulls<ParcelableSingleton28>(size)
        else -> arrayOfNulls<ParcelableSingleton29>(size)
    } as Array<Any?>
