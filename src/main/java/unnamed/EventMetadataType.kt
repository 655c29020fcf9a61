package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The Pay at pump order success screen, as a screen name.
 */
class EventMetadataType private constructor(value: String) : ParcelableText(value) {
    /** A singleton: only a placeholder int is written, and CREATOR hands back the shared instance. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val DEFAULT = EventMetadataType("app:fuelandgo:order success")

        @JvmField
        val CREATOR: Parcelable.Creator<EventMetadataType> = TypedParcelCreator(12)
    }
}
