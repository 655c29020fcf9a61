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
                val status = parcel.readString()
                val itemCount = parcel.readString()
                val exclusiveOffers = parcel.readString()
                ParcelStringTriple(status, itemCount, exclusiveOffers)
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
                val eventName = parcel.readString()
                val eventBody = parcel.readString()
                EventAppError(eventName, eventBody)
            }
            22 -> {
                val carouselIndex = parcel.readInt()
                // The wire order is int, long, string, but the constructor takes int, string,
                // long. So rewardId must be read before the string.
                val rewardId = parcel.readLong()
                EventBonusClaim(carouselIndex, parcel.readString(), rewardId)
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
                val storeId = parcel.readString()
                val storeName = parcel.readString()
                val pumpNumber = parcel.readString()
                val amount = parcel.readString()
                val paymentMethod = parcel.readString()
                StringQuintParcelable(storeId, storeName, pumpNumber, amount, paymentMethod)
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
