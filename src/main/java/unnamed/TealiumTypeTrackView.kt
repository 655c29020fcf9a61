/*
 * A parcelable key-value pair whose key is always "tealium_event_type" and whose value is the
 * given type; equality, hashing, toString and parcelling all rest on type alone.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class TealiumTypeTrackView(val type: String) : ParcelableKeyValue(type, "tealium_event_type") {
    override fun toString(): String {
        return "TealiumTypeTrackView(type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TealiumTypeTrackView) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TealiumTypeTrackView> = OfferCreator<TealiumTypeTrackView>(14)
    }
}
