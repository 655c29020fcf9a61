package unnamed

import au.com.jalreto.domain.models.offers.GenericOffer
import java.util.concurrent.TimeUnit

/**
 * Figures of the rewards ready to redeem, for the reward counter.
 */
object ConstantsHolder {

    /**
     * The index of the reward that expires first; -1 when no reward has an end date.
     */
    @JvmStatic
    fun rewardRate(rewardOffers: List<*>): Int {
        var index = -1
        rewardOffers.forEachIndexed { i, offer ->
            if (offer is GenericOffer) {
                val first = rewardOffers.getOrNull(index) as GenericOffer?
                if (first == null || offer.endDate.before(first.endDate)) index = i
            }
        }
        return index
    }

    /**
     * Whole days left until the reward at [index] expires; 0 when there is none or it has expired.
     */
    @JvmStatic
    fun rewardValue(index: Int, rewardOffers: List<*>): Long {
        val reward = rewardOffers.getOrNull(index) as? GenericOffer ?: return 0L
        val millisLeft = reward.endDate.time - System.currentTimeMillis()
        return if (millisLeft > 0) TimeUnit.MILLISECONDS.toDays(millisLeft) else 0L
    }
}
