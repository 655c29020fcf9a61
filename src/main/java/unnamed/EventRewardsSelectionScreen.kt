/*
 * Describes a user viewing the reward selection screen as an analytics event. The constructor
 * turns its three values into key-value entries and passes them, mixed with fixed entries, to the
 * superclass. Equality, hashing and text all read the arrays by content, so two events built from
 * separate but equal arrays match.
 */
package unnamed

import java.util.Arrays

public class EventRewardsSelectionScreen(
    public val rewardVisitNumber: Int,
    public val rewardIdArray: Array<String>,
    public val rewardTitleArray: Array<String>
) : AnalyticsEvent2(
    listOf<ParcelableKeyValue>(
        AppSectionDestination(RewardsSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(RewardsScreen),
        RewardVisitNumber(rewardVisitNumber.toString()),
        RewardTypeResult.SEVENTH_VISIT,
        RewardIdsArray(rewardIdArray),
        RewardTitleArray(rewardTitleArray),
        UserAuthState(CustomerAttribute),
        Description("a user views the reward selection screen"),
        TealiumTrackView("reward_offer_screen")
    )
) {

    /**
     * Arrays.equals compares element by element, so equality agrees with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is EventRewardsSelectionScreen) {
            return false
        } else {
            if (this.rewardVisitNumber != other.rewardVisitNumber) {
                return false
            } else if (!Arrays.equals(this.rewardIdArray, other.rewardIdArray)) {
                return false
            } else {
                return Arrays.equals(this.rewardTitleArray, other.rewardTitleArray)
            }
        }
    }

    /**
     * With visit number 7 and two empty arrays (each hashing to 1): (7*31+1)*31+1 = 6759.
     */
    override fun hashCode(): Int {
        return (Integer.hashCode(this.rewardVisitNumber) * 31 + Arrays.hashCode(this.rewardIdArray)) * 31 + Arrays.hashCode(this.rewardTitleArray)
    }

    /**
     * Arrays.toString prints the array elements instead of array identities.
     */
    override fun toString(): String {
        return "EventRewardsSelectionScreen(rewardVisitNumber=" +
            this.rewardVisitNumber +
            ", rewardIdArray=" +
            Arrays.toString(this.rewardIdArray) +
            ", rewardTitleArray=" +
            Arrays.toString(this.rewardTitleArray) +
            ")"
    }
}
