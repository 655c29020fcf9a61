package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Contact us, as an app section.
 */
object ContactUsAppSection : AppSection("contact_us") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ContactUsAppSection> = TypedParcelCreator(21)
}
