package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Velocity terms and conditions, as a screen name. It parcels as a ParcelableText with its value.
 */
object VelocityTermsScreen : ParcelableText("app:velocity:terms and conditions") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<VelocityTermsScreen> = parcelable { it.readInt(); VelocityTermsScreen }
}
