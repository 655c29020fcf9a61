package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The home screen, as a screen name.
 */
object HomeScreen : ParcelableText("app:home") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HomeScreen> = TypedParcelCreator(1)
}
