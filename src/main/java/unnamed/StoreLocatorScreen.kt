package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The store locator screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object StoreLocatorScreen : ParcelableText("app:store locator") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<StoreLocatorScreen> = parcelable { it.readInt(); StoreLocatorScreen }
}
