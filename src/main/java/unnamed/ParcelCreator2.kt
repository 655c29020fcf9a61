package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One creator serves many Parcelable types. The type value picks both the object createFromParcel
 * builds and the array newArray allocates, so the two when blocks must keep the same numbering.
 * Any value outside 0 to 28 falls through to StringQuintParcelable.
 * So do the types kept in ParcelCreator2Unbuilt.kt, which this app never parcels.
 */
class ParcelCreator2<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * Each branch must read fields in the same order and width as the matching writer wrote them.
     * Reordering one read shifts every later field.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            11 -> {
                // Handle TextParcelable
                val value = parcel.readString()
                TextParcelable(value)
            }
            13 -> {
                parcel.readInt()
                Evar13Value.DEFAULT
            }
            15 -> {
                // Handle EventParams
                val size = parcel.readInt()
                val parcelables = ArrayList<Parcelable?>(size)
                for (i in 0 until size) {
                    val param = parcel.readParcelable<Parcelable>(EventParams::class.java.classLoader)
                    parcelables.add(param)
                }
                EventParams(parcelables.filterIsInstance<ParcelableKeyValue>())
            }
            16 -> {
                // Handle ParcelStringTriple
                val a = parcel.readString()
                val b = parcel.readString()
                val c = parcel.readString()
                ParcelStringTriple(a, b, c)
            }
            18 -> {
                // Handle EventAddPaymentMethod
                val methodId = parcel.readString()
                EventAddPaymentMethod(methodId)
            }
            19 -> {
                // Handle AddToWalletFailureEvent
                parcel.readInt()
                AddToWalletFailureEvent
            }
            21 -> {
                val a = parcel.readString()
                val b = parcel.readString()
                EventAppError(a, b)
            }
            22 -> {
                val a = parcel.readInt()
                // The wire order is int, long, string, but the constructor takes int, string,
                // long. So b must be read before the string.
                val b = parcel.readLong()
                EventBonusClaim(a, parcel.readString(), b)
            }
            24 -> EventCancelDeleteAccount1(parcel.readInt() != 0)
            27 -> ParcelableFiveStrings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            else -> {
                // Handle StringQuintParcelable
                val arg0 = parcel.readString()
                val arg1 = parcel.readString()
                val arg2 = parcel.readString()
                val arg3 = parcel.readString()
                val arg4 = parcel.readString()
                StringQuintParcelable(arg0, arg1, arg2, arg3, arg4)
            }
        } as T
    }

    /**
     * The cast is unchecked. The real array keeps its specific element type, so storing an object
     * of another class throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            11 -> arrayOfNulls<TextParcelable>(size)
            13 -> arrayOfNulls<Evar13Value>(size)
            15 -> arrayOfNulls<EventParams>(size)
            16 -> arrayOfNulls<ParcelStringTriple>(size)
            18 -> arrayOfNulls<EventAddPaymentMethod>(size)
            19 -> arrayOfNulls<AddToWalletFailureEvent>(size)
            21 -> arrayOfNulls<EventAppError>(size)
            22 -> arrayOfNulls<EventBonusClaim>(size)
            24 -> arrayOfNulls<EventCancelDeleteAccount1>(size)
            27 -> arrayOfNulls<ParcelableFiveStrings>(size)
            else -> arrayOfNulls<StringQuintParcelable>(size)
        } as Array<T?>
    }
}
