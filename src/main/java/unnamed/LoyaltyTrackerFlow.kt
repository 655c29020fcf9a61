/*
 * Turns tracker count updates from a repository channel into loyalty tracker animation choices,
 * run as a use case on the background dispatcher. trackerFlow reads the channel, pairs each count
 * with the one before it and maps the pair through selectBehaviour. Identical choices in a row are
 * dropped.
 */
package unnamed

import au.com.jalreto.domain.models.loyalty.AnimateBehaviour
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class LoyaltyTrackerFlow(val trackerRepo: LoyaltyTrackerRepository) :
    BaseUseCase<Unit, Any?>(CoroutineDispatchers.background) {

    /**
     * Builds the flow once, on first access; execute instead builds a new flow on each call.
     */
    val cachedValue: Lazy<Any?> = lazy { trackerFlow() }

    override suspend fun execute(vararg params: Unit): Any? = trackerFlow()

    /**
     * The tracker's animation steps: each update sent through the tracker channel, compared with
     * the count before it (none before the first), and whether it is the sixth visit.
     */
    fun trackerFlow(): Flow<AnimateBehaviour> = channelFlow {
        // -1 never matches a count that selectBehaviour animates, so the first update is never
        // treated as unchanged.
        var lastCount = -1
        for (update in trackerRepo.events.channel) {
            send(selectBehaviour(update.newTrackerCount, lastCount, update.isSixthVisit))
            lastCount = update.newTrackerCount
        }
    }.distinctUntilChanged()

    fun selectBehaviour(
        newValue: Int,
        oldValue: Int,
        confettiFlag: Boolean
    ): AnimateBehaviour {
        val sameValues = newValue == oldValue
        return when {
            // The order of cases matters. Zero or out-of-range counts reset first. For example, 3
            // after 2 animates below six, 3 after 3 skips, 6 after 5 animates with or without
            // confetti according to the flag, and 6 after 6 shows confetti alone only when the
            // flag is set.
            newValue == 0 || (newValue !in 0..6) -> AnimateBehaviour.ResetTracker(0)

            !sameValues && newValue < 6 -> AnimateBehaviour.AnimateTrackerBelowSix(newValue)

            !sameValues &&
                    newValue == 6 && !confettiFlag -> AnimateBehaviour.AnimateTrackerWhenSixWithoutConfetti(
                newValue
            )

            !sameValues &&
                    newValue == 6 && confettiFlag -> AnimateBehaviour.AnimateTrackerWhenSixWithConfetti(
                newValue
            )
            newValue < 6 -> AnimateBehaviour.SkipTrackerAnimation(newValue)
            else -> when {
                confettiFlag -> AnimateBehaviour.AnimateConfettiWithoutTracker(newValue)
                else -> AnimateBehaviour.SkipTrackerAnimation(newValue)
            }
        }
    }

}
