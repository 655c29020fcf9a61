package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The store locator, as an app section.
 */
object StoreLocatorSection : AppSection("store_locator") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StoreLocatorSection> = TypedParcelCreator(16)
}
