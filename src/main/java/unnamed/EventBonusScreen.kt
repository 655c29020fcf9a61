/*
 * Reward details screen analytics event. The carousel index, visit number, reward id and title are
 * turned into strings and added to a fixed attribute list passed to AnalyticsEvent2. equals,
 * hashCode and toString cover only those four constructor values, as a data class would.
 */
package unnamed

class EventBonusScreen(
  val carouselIndex: Int,
  val rewardVisitNumber: Int,
  val rewardId: Long,
  val rewardTitle: String,
) : AnalyticsEvent2(
  listOf(
    AppSectionDestination(BonusSection),
    CarouselPosition(carouselIndex.toString()),
    RewardIdParcel(rewardId.toString()),
    RewardTitle(rewardTitle),
    EpsilonModeCreator.DEFAULT,
    BonusRewardType.BONUS,
    ScreenName(BonusScreen),
    RewardVisitNumber(rewardVisitNumber.toString()),
    UserAuthState(CustomerAttribute),
    TealiumTrackView("reward_details_screen"),
  ),
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBonusScreen) return false
    if (this.carouselIndex != other.carouselIndex) return false
    if (this.rewardId != other.rewardId) return false
    if (this.rewardTitle != other.rewardTitle) return false
    return this.rewardVisitNumber == other.rewardVisitNumber
  }

  override fun hashCode(): Int {
    // Computes ((carouselIndex*31 + rewardId hash)*31 + title hash)*31 + visit number. It uses the
    // same four fields as equals, so equal events hash alike. For example, 1, 2L, a title hashing
    // to 3 and visit 4 give ((31+2)*31+3)*31+4 = 31810.
    val carouselHash = this.carouselIndex.hashCode() * 31
    val withRewardId = (carouselHash + this.rewardId.hashCode()) * 31
    val withTitle = (withRewardId + this.rewardTitle.hashCode()) * 31
    return this.rewardVisitNumber.hashCode() + withTitle
  }

  override fun toString(): String {
    return "EventBonusScreen(carouselIndex=" + this.carouselIndex + ", rewardId=" + this.rewardId + ", rewardTitle=" + this.rewardTitle + ", rewardVisitNumber=" + this.rewardVisitNumber + ")"
  }
}
