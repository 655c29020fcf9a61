/*
 * Parcelable key-value entry under "event_label" that holds a LabeledParcelable and passes its
 * label to the base class. Equality and hash depend only on that wrapped object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventLabel(
    val label: LabeledParcelable,
) : ParcelableKeyValue(label.label, "event_label") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventLabel) return false

        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        return label.hashCode()
    }

    override fun toString(): String {
        return "EventLabel(label=$label)"
    }

    /**
     * Writes the whole wrapped LabeledParcelable, not only the label string given to the base
     * class.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(label, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventLabel> = ParcelableCreatorSwitch(17)
    }
}
