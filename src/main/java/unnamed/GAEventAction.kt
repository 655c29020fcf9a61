package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Google Analytics event action of an event.
 */
data class GAEventAction(val action: String) : ParcelableKeyValue(action, "event_action") {

    // Only the action string is written; CREATOR reads back exactly one string.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GAEventAction> = parcelable { GAEventAction(it.readString()!!) }
    }
}
