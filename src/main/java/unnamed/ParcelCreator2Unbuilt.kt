package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl

// Cases of ParcelCreator2 that no code of this app constructs: R8 copies of library creators (the
// activity result, appcompat, core, navigation, recyclerview, swiperefreshlayout and
// versionedparcelable saved states) that reach private/internal library members, and types whose
// classes this app does not have. Kept as they were; this file stays out of the build.

// kinds 0 to 10: library saved states
private fun <T> ParcelCreator2<T>.case0(parcel: Parcel): T {
        return when (type) {
            0 -> ParcelableRecord(parcel)
            1 -> {
                // The sender must be present: a null here throws NullPointerException. The intent
                // may be null.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderParcel(intentSender, intent, flagsMask, flagsValues)
            }
            2 -> {
                // Handle ParcelIntValue
                val parcelIntValue = ParcelIntValue()
                parcelIntValue.a = parcel.readInt()
                parcelIntValue
            }
            3 -> {
                // Handle ParcelFlagHolder
                val parcelFlagHolder = ParcelFlagHolder(parcel)
                // Stored as a byte; any nonzero byte reads as true.
                parcelFlagHolder.a = parcel.readByte().toInt() != 0
                parcelFlagHolder
            }
            4 -> {
                // Handle ParcelIntHolder
                val parcelIntHolder = ParcelIntHolder(parcel)
                parcelIntHolder.a = parcel.readInt()
                parcelIntHolder
            }
            5 -> NavBackStackEntryState(parcel)

            6 -> {
                // Handle ParcelTriple
                val parcelTriple = ParcelTriple()
                parcelTriple.a = parcel.readInt()
                parcelTriple.b = parcel.readInt()
                // Stored as an int, but only exactly 1 reads as true, so 2 would read as false.
                parcelTriple.c = parcel.readInt() == 1
                parcelTriple
            }
            7 -> {
                // Handle ParcelIntArrayHolder
                val parcelIntArrayHolder = ParcelIntArrayHolder()
                parcelIntArrayHolder.a = parcel.readInt()
                parcelIntArrayHolder.b = parcel.readInt()
                parcelIntArrayHolder.d = parcel.readInt() == 1
                // A count is read before the array. For a count of 0 or less no array is read and
                // c keeps its initial value.
                val arraySize = parcel.readInt()
                if (arraySize > 0) {
                    val intArray = IntArray(arraySize)
                    parcel.readIntArray(intArray)
                    parcelIntArrayHolder.c = intArray
                }
                parcelIntArrayHolder
            }
            8 -> {
                // Handle ParcelListHolder
                val parcelListHolder = ParcelListHolder()
                parcelListHolder.a = parcel.readInt()
                parcelListHolder.b = parcel.readInt()
                val arraySizeC = parcel.readInt()
                // c and e keep the raw counts even when d or f stay unset.
                parcelListHolder.c = arraySizeC
                if (arraySizeC > 0) {
                    val intArrayC = IntArray(arraySizeC)
                    parcel.readIntArray(intArrayC)
                    parcelListHolder.d = intArrayC
                }
                val arraySizeE = parcel.readInt()
                parcelListHolder.e = arraySizeE
                if (arraySizeE > 0) {
                    val intArrayE = IntArray(arraySizeE)
                    parcel.readIntArray(intArrayE)
                    parcelListHolder.f = intArrayE
                }
                parcelListHolder.h = parcel.readInt() == 1
                parcelListHolder.i = parcel.readInt() == 1
                parcelListHolder.j = parcel.readInt() == 1
                // List elements are resolved with the class loader of ParcelIntArrayHolder.
                parcelListHolder.g = parcel.readArrayList(ParcelIntArrayHolder::class.java.classLoader) as ArrayList<ParcelIntArrayHolder>?
                parcelListHolder
            }
            9 -> ParcelBundleHolder(parcel)
            10 -> ParcelImpl(parcel)
            else -> throw IllegalStateException()
        } as T
}

private fun <T> ParcelCreator2<T>.case0Array(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<ParcelableRecord>(size)
            1 -> arrayOfNulls<IntentSenderParcel>(size)
            2 -> arrayOfNulls<ParcelIntValue>(size)
            3 -> arrayOfNulls<ParcelFlagHolder>(size)
            4 -> arrayOfNulls<ParcelIntHolder>(size)
            5 -> arrayOfNulls<NavBackStackEntryState>(size)
            6 -> arrayOfNulls<ParcelTriple>(size)
            7 -> arrayOfNulls<ParcelIntArrayHolder>(size)
            8 -> arrayOfNulls<ParcelListHolder>(size)
            9 -> arrayOfNulls<ParcelBundleHolder>(size)
            10 -> arrayOfNulls<ParcelImpl>(size)
            else -> throw IllegalStateException()
        } as Array<T?>
}

// kinds 12, 14, 17, 20, 23, 25, 26 and 28: classes this app does not have
private fun <T> ParcelCreator2<T>.case12(parcel: Parcel): T {
        return when (type) {
            12 -> {
                // The int is read only to consume it; the same singleton is returned whatever it
                // holds.
                parcel.readInt()
                ParcelSingletonNone
            }
            14 -> {
                // Handle EventParcelable
                val name = parcel.readString()
                // The enum constant is restored by name. A null name throws NullPointerException
                // and an unknown name throws IllegalArgumentException.
                EventParcelable.valueOf(name!!)
            }
            17 -> {
                // Handle ParcelBooleanValue
                val isTrue = parcel.readInt() != 0
                ParcelBooleanValue(isTrue)
            }
            20 -> {
                parcel.readInt()
                ParcelableSingleton
            }
            23 -> {
                val a = parcel.readInt()
                val b = parcel.readLong()
                EventBonusRewardSwipe(a, parcel.readString(), b)
            }
            25 -> ParcelBooleanValueBeta(parcel.readInt() != 0)
            // Arguments are evaluated left to right: the nested parcelable is read first, then the
            // five strings in order.
            26 -> BaseStringParcelable(
                parcel.readParcelable(BaseStringParcelable::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            28 -> {
                // Read 5 strings from the parcel for FiveStringParcelable
                val a = parcel.readString()
                val b = parcel.readString()
                val c = parcel.readString()
                val d = parcel.readString()
                val e = parcel.readString()
                FiveStringParcelable(a, b, c, d, e)
            }

            else -> throw IllegalStateException()
        } as T
}

private fun <T> ParcelCreator2<T>.case12Array(size: Int): Array<T?> {
        return when (type) {
            12 -> arrayOfNulls<ParcelSingletonNone>(size)
            14 -> arrayOfNulls<EventParcelable>(size)
            17 -> arrayOfNulls<ParcelBooleanValue>(size)
            20 -> arrayOfNulls<ParcelableSingleton>(size)
            23 -> arrayOfNulls<EventBonusRewardSwipe>(size)
            25 -> arrayOfNulls<ParcelBooleanValueBeta>(size)
            26 -> arrayOfNulls<BaseStringParcelable>(size)
            28 -> arrayOfNulls<FiveStringParcelable>(size)
            else -> throw IllegalStateException()
        } as Array<T?>
}
