package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Velocity linking, as an app section.
 */
class VelocityAppSection private constructor(value: String) : AppSection(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val instance = VelocityAppSection("velocity")

        @JvmField
        val CREATOR: Parcelable.Creator<VelocityAppSection> = TypedParcelCreator(22)
    }
}
