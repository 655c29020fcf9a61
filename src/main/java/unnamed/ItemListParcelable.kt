/*
 * Base for parcelables written as a list followed by an availability flag as 1 or 0; any reader
 * must read them in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

abstract class ItemListParcelable(list: ArrayList<*>) : Parcelable {
    @JvmField
    var items: List<*>? = null

    abstract val isAvailable: Boolean

    abstract val itemList: List<*>

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(itemList)
        parcel.writeInt(if (isAvailable) 1 else 0)
    }
}
