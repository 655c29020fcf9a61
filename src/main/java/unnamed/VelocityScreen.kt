package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Velocity screen, as a screen name. It parcels as a ParcelableText with its value.
 */
object VelocityScreen : ParcelableText("app:velocity") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<VelocityScreen> = ParcelCreator3(26)
}
