package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The offers exit screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object ExitOffersScreen : ParcelableText("app:offers:exit") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExitOffersScreen> = parcelable { it.readInt(); ExitOffersScreen }
}
