package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The fuel price search, as an app section.
 */
object FuelPriceSection : AppSection("fuel_price") {
    /** A singleton: only a placeholder int is written, and CREATOR hands back this instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FuelPriceSection> = TypedParcelCreator(18)
}
