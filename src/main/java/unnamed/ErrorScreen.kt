package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * An error screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object ErrorScreen : ParcelableText("app:error") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ErrorScreen> = parcelable { it.readInt(); ErrorScreen }
}
