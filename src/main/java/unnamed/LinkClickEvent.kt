package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A link was clicked.
 */
object LinkClickEvent : EventParams(listOf(TealiumTrackView("link_click"), ClickEvent.CLICK)) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LinkClickEvent> = ParcelCreators(18)
}
