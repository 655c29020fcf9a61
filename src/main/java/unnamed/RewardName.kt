package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the reward's name under the key "reward_name".
 */
data class RewardName(val rewardName: String) : ParcelableKeyValue(rewardName, "reward_name") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the value is written; CREATOR reads it back the same way.
        out.writeString(rewardName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardName> = ParcelCreator4(18)
    }
}
