/*
 * Carries a proposed reward string as a parcelable value under the key "proposed_reward", writing
 * only that string so it is read back as one string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ProposedReward(
    val proposedReward: String
) : ParcelableKeyValue(proposedReward, "proposed_reward") {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(proposedReward)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProposedReward> = ParcelCreator4(19)
    }
}
