package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The bonus offers, as an app section.
 */
object BonusSection : AppSection("bonus") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BonusSection> = TypedParcelCreator(14)
}
