package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The fuel savings popup (where "rate it" is offered), as a screen name. Only a placeholder int
 * is parcelled; CREATOR hands back this instance.
 */
object SavingsScreen : ParcelableText("app:miscellaneous:savings") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SavingsScreen> = parcelable { it.readInt(); SavingsScreen }
}
