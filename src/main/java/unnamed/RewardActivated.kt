/*
 * Wraps the reward-activated flag as a parcelable key/value under the key is_reward_active.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class RewardActivated(val rewardActivated: Boolean) : ParcelableKeyValue(rewardActivated, REWARD_ACTIVATED) {
    companion object {
        const val REWARD_ACTIVATED = "is_reward_active"
        /**
         * Objects are rebuilt through ParcelCreator(22).
         */
        @JvmField val CREATOR: Parcelable.Creator<RewardActivated> = ParcelCreator(22)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false. Only the flag goes into the parcel, not the key.
        out.writeInt(if (rewardActivated) 1 else 0)
    }
}
