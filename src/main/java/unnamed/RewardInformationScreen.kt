/*
 * Analytics event for viewing the reward information popover, passing a fixed list of attributes
 * plus the reward's id, title and activation state to AnalyticsEvent2.
 */
package unnamed

class RewardInformationScreen(
    val rewardTitle: String,
    val rewardId: Int,
    val rewardActivated: Boolean
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(RewardsSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(RewardsScreen),
        RewardIdParcel(rewardId.toString()),
        RewardTitle(rewardTitle),
        RewardActivated(rewardActivated),
        SeventhVisitRewardType.seventhVisit, //static
        UserAuthState(CustomerAttribute),
        Description("a user views the reward information popover"),
        TealiumTrackView("reward_information_popover")
    )
) {

    /**
     * Equality uses only the three constructor values, not the attribute list built from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardInformationScreen) return false

        if (rewardId != other.rewardId) return false
        if (rewardTitle != other.rewardTitle) return false

        return rewardActivated == other.rewardActivated
    }

    override fun hashCode(): Int {
        // Combined with the usual 31 multiplier, with true counted as 1; e.g. id 5 and activated
        // true give (31*5 + titleHash)*31 + 1.
        var result = rewardId.hashCode()
        result = 31 * result + rewardTitle.hashCode()
        result = 31 * result + (if (rewardActivated) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EventRewardInformationScreen(rewardId=$rewardId, rewardTitle=$rewardTitle, rewardActivated=$rewardActivated)"
    }

}
