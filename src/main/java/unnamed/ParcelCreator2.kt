package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.versionedparcelable.ParcelImpl

/**
 * One creator serves many Parcelable types. The type value picks both the object createFromParcel
 * builds and the array newArray allocates, so the two when blocks must keep the same numbering.
 * Any value outside 0 to 28 falls through to StringQuintParcelable.
 */
class ParcelCreator2<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * Each branch must read fields in the same order and width as the matching writer wrote them.
     * Reordering one read shifts every later field.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> ActivityResult.CREATOR.createFromParcel(parcel)
            1 -> {
                // The sender must be present: a null here throws NullPointerException. The intent
                // may be null.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderRequest.Builder(intentSender).setFillInIntent(intent).setFlags(flagsValues, flagsMask).build()
            }
            // Types 2 to 9 are library saved states, read by the library's own creator (looked up by
            // name where the class is package-private or internal).
            2 -> libraryCreator(ACTION_MENU_STATE).createFromParcel(parcel)
            3 -> libraryCreator(SPINNER_STATE).createFromParcel(parcel)
            4 -> libraryCreator(NESTED_SCROLL_STATE).createFromParcel(parcel)
            5 -> libraryCreator(BACK_STACK_ENTRY_STATE).createFromParcel(parcel)
            6 -> LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
            7 -> libraryCreator(FULL_SPAN_ITEM).createFromParcel(parcel)
            8 -> StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
            9 -> libraryCreator(SWIPE_REFRESH_STATE).createFromParcel(parcel)
            10 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            11 -> {
                // Handle TextParcelable
                val value = parcel.readString()
                TextParcelable(value)
            }
            // Types 12, 14, 17, 20, 23, 25, 26 and 28 name classes this module does not have.
            12 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            13 -> {
                parcel.readInt()
                Evar13Value.DEFAULT
            }
            14 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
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
            17 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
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
            20 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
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
            23 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            24 -> EventCancelDeleteAccount1(parcel.readInt() != 0)
            25 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            26 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            27 -> ParcelableFiveStrings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            28 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")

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
            0 -> arrayOfNulls<ActivityResult>(size)
            1 -> arrayOfNulls<IntentSenderRequest>(size)
            2 -> libraryCreator(ACTION_MENU_STATE).newArray(size)
            3 -> libraryCreator(SPINNER_STATE).newArray(size)
            4 -> libraryCreator(NESTED_SCROLL_STATE).newArray(size)
            5 -> libraryCreator(BACK_STACK_ENTRY_STATE).newArray(size)
            6 -> arrayOfNulls<LinearLayoutManager.SavedState>(size)
            7 -> libraryCreator(FULL_SPAN_ITEM).newArray(size)
            8 -> arrayOfNulls<StaggeredGridLayoutManager.SavedState>(size)
            9 -> libraryCreator(SWIPE_REFRESH_STATE).newArray(size)
            10 -> arrayOfNulls<ParcelImpl>(size)
            11 -> arrayOfNulls<TextParcelable>(size)
            12 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            13 -> arrayOfNulls<Evar13Value>(size)
            14 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            15 -> arrayOfNulls<EventParams>(size)
            16 -> arrayOfNulls<ParcelStringTriple>(size)
            17 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            18 -> arrayOfNulls<EventAddPaymentMethod>(size)
            19 -> arrayOfNulls<AddToWalletFailureEvent>(size)
            20 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            21 -> arrayOfNulls<EventAppError>(size)
            22 -> arrayOfNulls<EventBonusClaim>(size)
            23 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            24 -> arrayOfNulls<EventCancelDeleteAccount1>(size)
            25 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            26 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            27 -> arrayOfNulls<ParcelableFiveStrings>(size)
            28 -> throw IllegalArgumentException("No class in this module is parcelled as type $type")
            else -> arrayOfNulls<StringQuintParcelable>(size)
        } as Array<T?>
    }

    private companion object {
        const val ACTION_MENU_STATE = "androidx.appcompat.widget.ActionMenuPresenter\$SavedState"
        const val SPINNER_STATE = "androidx.appcompat.widget.AppCompatSpinner\$SavedState"
        const val NESTED_SCROLL_STATE = "androidx.core.widget.NestedScrollView\$SavedState"
        const val BACK_STACK_ENTRY_STATE = "androidx.navigation.NavBackStackEntryState"
        const val FULL_SPAN_ITEM = "androidx.recyclerview.widget.StaggeredGridLayoutManager\$LazySpanLookup\$FullSpanItem"
        const val SWIPE_REFRESH_STATE = "androidx.swiperefreshlayout.widget.SwipeRefreshLayout\$SavedState"

        /** The CREATOR a library class declares, for classes this module cannot name directly. */
        fun libraryCreator(className: String): Parcelable.Creator<*> =
            Class.forName(className).getField("CREATOR").get(null) as Parcelable.Creator<*>
    }
}
