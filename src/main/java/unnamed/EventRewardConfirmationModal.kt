/*
 * Analytics event sent when a user views the reward confirmation modal. The property list passed
 * to the base class is fixed except for the reward id and title. Equality, hash and text form are
 * built from those two values plus the constant visit number.
 */
package unnamed

class EventRewardConfirmationModal(
    val rewardId: Int,
    val rewardTitle: String,
) : AnalyticsEvent(
    listOf(
        AppSectionProperty(AppSectionValue),
        UnknownEvent,
        EventMetadataProperty(EventMetadataValue),
        RewardVisitNumberProperty(6.toString()),
        RewardIdProperty(rewardId.toString()),
        RewardTitleProperty(rewardTitle),
        SeventhVisitRewardType,
        AuthenticationStateProperty(AuthenticationStateValue),
        DescriptionProperty("a user views the reward confirmation modal"),
        TealiumEventProperty("reward_confirmation_modal")
    )
) {
    val rewardVisitNumber: Int = 6

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRewardConfirmationModal) return false
        if (rewardId != other.rewardId) return false
        if (rewardTitle != other.rewardTitle) return false
        if (rewardVisitNumber != other.rewardVisitNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rewardId.hashCode()
        result = result * 31 + rewardTitle.hashCode()
        result = result * 31 + rewardVisitNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventRewardConfirmationModal(" +
                "rewardId=$rewardId, " +
                "rewardTitle=$rewardTitle, " +
                "rewardVisitNumber=$rewardVisitNumber)"
    }
}
