/*
 * Defines a key-value parcelable event whose CTA instance maps "event_category" to "cta";
 * writeToParcel writes only the int 1, and unparceling goes through a shared creator switch.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class CtaEvent(value: Any, key: String) : ParcelableKeyValue(value, key) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CTA = CtaEvent(value = "cta", key = "event_category")

        // Shared creator; the index picks the event type.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelableCreatorSwitch<CtaEvent>(0) as Parcelable.Creator<CtaEvent>
    }
}
