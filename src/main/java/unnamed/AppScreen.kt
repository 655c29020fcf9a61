package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The app as a whole (e.g. the location disclosure shown before any feature), as an app section.
 */
object AppScreen : AppSection("app") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AppScreen> = TypedParcelCreator(2)
}
