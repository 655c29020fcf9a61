package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One pulse of a store's circles at the animated radius (see [circleFlashCoroutine]).
 */
class CirclePulseLambda(
    private val overlay: PulsingCircleOverlay,
    private val radius: Double,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = circleFlashCoroutine(overlay, radius)
}
