package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The fuel price lock screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object FuelLockScreen : ParcelableText("app:fuel price lock") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FuelLockScreen> = ParcelCreator3(3)
}
