package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: whether rewards are enabled under the key "is_reward_enabled".
 */
data class RewardEnabled(val rewardEnabled: Boolean) : ParcelableKeyValue(rewardEnabled, "is_reward_enabled") {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the value is written; CREATOR reads it back the same way.
        out.writeInt(if (rewardEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardEnabled> = ParcelCreator4(17)
    }
}
