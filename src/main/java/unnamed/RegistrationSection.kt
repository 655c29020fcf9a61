package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The registration, as an app section.
 */
object RegistrationSection : AppSection("registration") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RegistrationSection> = TypedParcelCreator(20)
}
