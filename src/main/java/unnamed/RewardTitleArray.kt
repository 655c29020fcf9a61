/*
 * Parcelable wrapper for an array of reward titles under the key "reward_title". Its equality,
 * hash and string form all go by the array's contents, not its identity.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class RewardTitleArray(
        val rewardTitle: Array<out String>
        ) : ParcelableKeyValue(rewardTitle, "reward_title") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardTitleArray) return false

        // Arrays are compared by content here
        if (!rewardTitle.contentEquals(other.rewardTitle)) return false

        return true
    }

    override fun hashCode(): Int {
        return rewardTitle.contentHashCode()
    }

    override fun toString(): String {
        return "RewardTitleArray(rewardTitle=${rewardTitle.contentToString()})"
    }

    /**
     * Writes only the array. CREATOR is the static field Android looks up to rebuild the object.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringArray(rewardTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardTitleArray> = ParcelCreator4(26)
    }
}
