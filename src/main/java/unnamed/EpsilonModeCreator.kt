package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The device type every screen event carries ("android"), sent after the app section.
 */
class EpsilonModeCreator private constructor(value: String, key: String) : ParcelableKeyValue(value, key) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back DEFAULT. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val DEFAULT = EpsilonModeCreator("android", "device_type")

        @JvmField
        val CREATOR: Parcelable.Creator<EpsilonModeCreator> = ParcelableCreatorSwitch(10)
    }
}
