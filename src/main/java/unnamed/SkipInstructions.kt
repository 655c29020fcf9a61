package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 *  Key-value entry stored under the `skip_instructions` key.
 */
data class SkipInstructions(
    @JvmField
    val skipInstructions: Boolean
) : ParcelableKeyValue(skipInstructions, KEY) {

    /**
     * Only the flag is written; the key is a constant and does not go into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as an int, 1 for true and 0 for false, so the reader must read an int back.
        dest.writeInt(if (skipInstructions) 1 else 0)
    }

    companion object {
        private const val KEY = "skip_instructions"

        /**
         *  A creator instance required by Android's platform.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SkipInstructions> = OfferCreatorFactory(5)
    }
}
