package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Analytics attribute: the ids of several rewards under the key "reward_id", like RewardIdParcel
 * holds one.
 */
class RewardIdsArray(val rewardIds: Array<String>) : ParcelableKeyValue(rewardIds, "reward_id") {
    override fun equals(other: Any?): Boolean = other is RewardIdsArray && rewardIds.contentEquals(other.rewardIds)

    override fun hashCode(): Int = rewardIds.contentHashCode()

    override fun toString(): String = "RewardIdsArray(rewardIds=${rewardIds.contentToString()})"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the id array is written; CREATOR reads back one string array.
        out.writeStringArray(rewardIds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardIdsArray> = ParcelCreator4(24)
    }
}
