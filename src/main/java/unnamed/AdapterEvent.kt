package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The quick tour was closed.
 */
class AdapterEvent private constructor(params: List<ParcelableKeyValue>) : EventParams(params) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back CLOSED. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CLOSED = AdapterEvent(listOf(TealiumTrackView("onboarding_closed"), TealiumTypeTrackView("EVENT")))

        @JvmField
        val CREATOR: Parcelable.Creator<AdapterEvent> = ParcelCreators(22)
    }
}
