package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The settings screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object SettingsScreen : ParcelableText("app:settings") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SettingsScreen> = parcelable { it.readInt(); SettingsScreen }
}
