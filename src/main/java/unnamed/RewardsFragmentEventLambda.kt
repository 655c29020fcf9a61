/*
 * Sends a rewards-screen analytics event after a rewards result loads.
 */
package unnamed

import au.com.jalreto.ui.home.loyalty.RewardsFragment

/**
 * visitNumber is fixed when the lambda is built, while the counts are read from the fragment's
 * view model at the moment it is invoked.
 */
class RewardsFragmentEventLambda(private val rewardsFragment: RewardsFragment, private val visitNumber: Int) : Function1<ResultWrapper<*>, Unit> {

    /**
     * Tracks the rewards screen event once the result has loaded successfully.
     */
    override fun invoke(result: ResultWrapper<*>) {
        // Loading and error results send nothing.
        if (result is SuccessResult<*>) {
            val analytics = rewardsFragment.analytics
            // Every event field except the visit number is passed as a string.
            val sevenVRCount = rewardsFragment.homeViewModel.userProfileRepo.getLoyaltyVisits().toString()
            val totalRewardsOffered = rewardsFragment.homeViewModel.proposedRewards.size.toString()
            // Sends "yes" when there is at least one active reward and "no" otherwise. It does not
            // count redemptions.
            val totalRewardsRedeemed = if (rewardsFragment.homeViewModel.activeRewards.isNotEmpty()) "yes" else "no"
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
