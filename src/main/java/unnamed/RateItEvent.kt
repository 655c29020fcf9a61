/*
 * Key/value parcelable whose RATE_IT constant pairs a savings "rate it" label with the key
 * "event_label"; parceling it writes only the int 1.
 */
package unnamed

import android.os.Parcel

class RateItEvent(value: Any, key: String) : ParcelableKeyValue(value, key) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator4<RateItEvent>(20)

        @JvmField val RATE_IT = RateItEvent("app:miscellaneous:savings - rate it", "event_label")
    }
}
