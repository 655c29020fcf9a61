package unnamed

import com.google.android.gms.maps.model.Circle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One frame of a marker's pulse: the map helper keeps each marker followed by its pulse circle,
 * and the circle's radius follows the animated value.
 */
class MarkerPulseLambda(
    private val index: Int,
    private val overlay: MapPulseOverlay,
    private val radius: Double,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val circle = overlay.pendingMarkers.getOrNull(index + 1) as? Circle ?: return
        circle.radius = radius
    }
}
