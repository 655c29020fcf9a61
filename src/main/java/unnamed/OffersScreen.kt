package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The offers screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object OffersScreen : ParcelableText("app:offers") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OffersScreen> = parcelable { it.readInt(); OffersScreen }
}
