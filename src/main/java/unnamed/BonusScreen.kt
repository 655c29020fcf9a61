package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The bonus offers screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object BonusScreen : ParcelableText("app:bonus") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BonusScreen> = parcelable { it.readInt(); BonusScreen }
}
