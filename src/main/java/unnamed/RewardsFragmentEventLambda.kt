package unnamed

import au.com.jalreto.ui.home.loyalty.RewardsFragment

class RewardsFragmentEventLambda(private val rewardsFragment: RewardsFragment, private val visitNumber: Int) : Function1<ResultWrapper<*>, Unit> {

    /**
     * Tracks the rewards screen event once the result has loaded successfully.
     */
    override fun invoke(result: ResultWrapper<*>) {
        // Results other than success are not tracked. The counts are sent as strings.
        // totalRewardsRedeemed is "yes" or "no" depending only on whether any active rewards
        // exist.
        if (result is SuccessResult<*>) {
            val fragment = rewardsFragment

            val analytics = fragment.analytics
            val sevenVRCount = fragment.homeViewModel.userProfileRepo.getLoyaltyVisits().toString()
            val totalRewardsOffered = fragment.homeViewModel.proposedRewards.size.toString()
            val totalRewardsRedeemed = if (fragment.homeViewModel.activeRewards.isNotEmpty()) "yes" else "no"
            analytics.trackEvent(
                EventRewardsScreen(
                    rewardVisitNumber = visitNumber,
                    sevenVRCount = sevenVRCount,
                    proposedReward = totalRewardsOffered,
                    activeRewardCount = totalRewardsRedeemed
                )
            )
        }
    }
}
