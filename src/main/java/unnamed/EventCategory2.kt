/*
 * Parcelable key-value pair that stores a category string under "event_category" and writes only
 * that string to the parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventCategory(val category: String) : ParcelableKeyValue(category, "event_category") {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventCategory> = ParcelableCreatorSwitch(16)
    }
}
