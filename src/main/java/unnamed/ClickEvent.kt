/*
 * Holds the shared CLICK value, "click" under the key "event_action". writeToParcel writes only
 * the int 1, never the key or the value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable value for the click event action.
 */
class ClickEvent(value: Any?, key: String?) : ParcelableKeyValue(value, key) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CLICK = ClickEvent("click", "event_action")

        @JvmField
        val CREATOR: Parcelable.Creator<ClickEvent> = ParcelableCreatorSwitch(4)
    }
}
