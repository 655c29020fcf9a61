package unnamed

import au.com.jalreto.data.models.loyalty.UpdateTracker
import au.com.jalreto.domain.models.offers.LoyaltyOffer
import java.util.concurrent.atomic.AtomicInteger

/**
 * The loyalty tracker on the rewards screen: the visits it counts, and the updates that move it.
 * The local source is read as the tracker's storage and events too.
 */
class LoyaltyTrackerRepository(@JvmField val localSource: LoyaltyTrackerService) {

    val storage: LoyaltyTrackerService
        get() = localSource

    val tracker: LoyaltyTrackerService
        get() = localSource

    val events: LoyaltyTrackerService
        get() = localSource

    /**
     * After the offers are loaded, the tracker shows the stored visit count; it marks whether a
     * loyalty offer is among the offers and whether the count has reached the reward.
     */
    fun trackUpdateStatus(offers: List<*>) {
        val visits = storage.visitCount()
        cachedVisitCount.set(visits)
        localSource.updates.emitUpdate(
            UpdateTracker(
                visits,
                offers.any { it is LoyaltyOffer },
                visits == REWARD_COUNT.get()
            )
        )
    }

    companion object {
        /**
         * Visits needed for the reward.
         */
        @JvmField
        val REWARD_COUNT = AtomicInteger(6)

        /**
         * The visit count last shown; -1 once the session is cleared.
         */
        @JvmField
        val cachedVisitCount = AtomicInteger(-1)

        /**
         * The number of items the tracker shows.
         */
        @JvmField
        val itemCount = AtomicInteger(0)
    }
}
