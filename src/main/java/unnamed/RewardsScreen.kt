package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The rewards screen, as a screen name. Only a placeholder int is parcelled; CREATOR
 * hands back this instance.
 */
object RewardsScreen : ParcelableText("app:rewards") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RewardsScreen> = parcelable { it.readInt(); RewardsScreen }
}
