/*
 * Builds the analytics event for claiming a bonus reward. The constructor hands EventParams a
 * fixed list of eight attributes, three of them built from the constructor values. The class adds
 * value equality and Parcelable support. writeToParcel and createFromParcel must use the same
 * field order (int, then long, then string), or a round trip reads the wrong values.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventBonusClaim(
    val carouselIndex: Int,
    val rewardTitle: String,
    val rewardId: Long
) : EventParams(
    listOf(
        AppSectionDestination(BonusSection),
        CarouselPosition(carouselIndex.toString()),
        RewardIdParcel(rewardId.toString()),
        RewardTitle(rewardTitle),
        BonusRewardType.BONUS,
        ScreenName(BonusScreen),
        UserAuthState(CustomerAttribute),
        EventNameAttribute("select_reward")
    )
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventBonusClaim) return false

        if (carouselIndex != other.carouselIndex) return false
        if (rewardId != other.rewardId) return false
        if (rewardTitle != other.rewardTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal events hash alike.
        var result = carouselIndex
        result = 31 * result + rewardId.hashCode()
        result = 31 * result + rewardTitle.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventBonusClaim(carouselIndex=$carouselIndex, rewardId=$rewardId, rewardTitle=$rewardTitle)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<EventBonusClaim> {

        override fun createFromParcel(parcel: Parcel): EventBonusClaim {

            return EventBonusClaim(
                carouselIndex = parcel.readInt(),
                rewardId = parcel.readLong(),
                rewardTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventBonusClaim?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carouselIndex)
        parcel.writeLong(rewardId)
        parcel.writeString(rewardTitle)
    }
}
