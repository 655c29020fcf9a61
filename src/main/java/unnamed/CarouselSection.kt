package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The home promotion carousel, as an app section.
 */
object CarouselSection : AppSection("carousel") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CarouselSection> = TypedParcelCreator(0)
}
