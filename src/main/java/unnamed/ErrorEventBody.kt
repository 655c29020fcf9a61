/*
 * Wraps an event body string as a parcelable key-value pair under the key "event_body". Equality
 * and the hash code depend only on that string, and it is the only thing written to a parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ErrorEventBody(val eventBody: String) : ParcelableKeyValue(eventBody, "event_body") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorEventBody) return false
        if (eventBody != other.eventBody) return false
        return true
    }

    override fun hashCode(): Int {
        return eventBody.hashCode()
    }

    override fun toString(): String {
        return "ErrorEventBody(eventBody=$eventBody)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventBody)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorEventBody> = ParcelableCreator8(13)
    }
}
