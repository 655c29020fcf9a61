/*
 * Wraps a reward title as a parcelable key-value pair under "reward_title", writing only the
 * string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class RewardTitle(val rewardTitle: String) : ParcelableKeyValue(rewardTitle, "reward_title") {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rewardTitle)
    }

    companion object {
        /**
         * Index 25 selects the ParcelCreator4 branch that reads one string back.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<RewardTitle> =
            ParcelCreator4<RewardTitle>(25) as Parcelable.Creator<RewardTitle>
    }
}
