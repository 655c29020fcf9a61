package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The fuel price screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object FuelPriceScreen : ParcelableText("app:fuel price") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FuelPriceScreen> = parcelable { it.readInt(); FuelPriceScreen }
}
