package unnamed

import au.com.jalreto.data.models.loyalty.UpdateTracker
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

/**
 * The tracker's local state: the visit count stored with the offers ("loyalty_visits"), the count
 * the tracker was last moved to, and the channel its updates go through.
 */
class LoyaltyTrackerService(private val sharedPrefs: AppPreferences) {

    /**
     * Only the newest update is kept until the rewards screen reads it.
     */
    val channel: Channel<UpdateTracker> = Channel(Channel.CONFLATED)

    val updates: LoyaltyTrackerService
        get() = this

    private val shownCount = AtomicInteger(0)

    fun visitCount(): Int = sharedPrefs.getInt("loyalty_visits", 0)

    /**
     * Filled items on the tracker: the visits, at most the reward count.
     */
    fun count(): Int = visitCount().coerceIn(0, LoyaltyTrackerRepository.REWARD_COUNT.get())

    /**
     * The count the tracker animation was last sent to.
     */
    fun currentFrame(): Int = shownCount.get()

    fun emitUpdate(update: UpdateTracker) {
        shownCount.set(update.newTrackerCount)
        channel.trySend(update)
    }
}
