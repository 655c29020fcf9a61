/*
 * When the first argument is non-null, stores it as the reward-tab badge flag, then returns the
 * stored flag, which defaults to false. The IO dispatcher is passed to the base class.
 */
package unnamed

import kotlinx.coroutines.Dispatchers.IO

class RewardTabBadgeFunction(private val offerRepo: LoyaltyOffersRepository) : SuspendFunctionWithArgs(IO) {

    override suspend fun callSuspend(args: Array<Boolean?>): Boolean? {
        offerRepo.sharedPrefs.apply {
            if (args.isNotEmpty()) args[0]?.let { putValue(it, "rewardTabBadge") }
            return getBoolean("rewardTabBadge", false)
        }
    }



}
