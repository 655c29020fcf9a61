/*
 * Firebase event under the key onboarding_skipped_index, whose value is the index string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class OnboardingSkippedIndex(
    val index: String
) : FirebaseEvent(
    index,
    "onboarding_skipped_index"
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingSkippedIndex> = ParcelCreator4(13)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only index is parcelled, since it is the sole constructor argument.
        out.writeString(index)
    }
}
