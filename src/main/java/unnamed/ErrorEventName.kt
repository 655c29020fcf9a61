/*
 * Wraps an event name as a parcelable key-value pair under event_name, with equality and hashing
 * based only on the name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ErrorEventName(val eventName: String) : ParcelableKeyValue(eventName, "event_name") {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorEventName> = ParcelCreatorSwitch(type = 14)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorEventName) return false
        if (eventName != other.eventName) return false

        return true
    }

    override fun hashCode(): Int {
        return eventName.hashCode()
    }

    override fun toString(): String {
        return "ErrorEventName(eventName=$eventName)"
    }

    /**
     * Only the name is written, so the matching creator must read back exactly one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventName)
    }
}
