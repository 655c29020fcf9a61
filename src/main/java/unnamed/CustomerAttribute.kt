package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A signed-in customer, as the user auth status.
 */
object CustomerAttribute : ParcelableState("authenticated") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CustomerAttribute> = TypedParcelCreator(9)
}
