/*
 * Wraps an active reward count string as a parcelable key-value pair under the key
 * "active_reward_count". Equality, hash and text form all rest on that one string.
 */
package unnamed

import android.os.Parcel

class ActiveRewardCount(val activeRewardCount: String) : ParcelableKeyValue(activeRewardCount, KEY_ACTIVE_REWARD_COUNT) {
    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<ActiveRewardCount>(24)
        private const val KEY_ACTIVE_REWARD_COUNT = "active_reward_count"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveRewardCount) return false

        if (activeRewardCount != other.activeRewardCount) return false

        return true
    }

    override fun hashCode(): Int {
        return activeRewardCount.hashCode()
    }

    override fun toString(): String {
        return "ActiveRewardCount(activeRewardCount=$activeRewardCount)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the value is written, because the key is fixed by the class; the parcel holds just
        // this one string.
        parcel.writeString(activeRewardCount)
    }
}
