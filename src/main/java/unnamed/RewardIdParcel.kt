/*
 * Wraps a reward id string, handed to ParcelableKeyValue under key reward_id.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardIdParcel(
    val rewardId: String
) : ParcelableKeyValue(rewardId, "reward_id") {

    override fun toString(): String = "RewardId(rewardId=$rewardId)"
}
