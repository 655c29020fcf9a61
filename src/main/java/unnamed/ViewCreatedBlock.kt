package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The map screen's start, once it is started: with no location known yet the camera goes to the
 * default location (MapCenterLambda).
 */
class ViewCreatedBlock(
    private val fragment: MapLocationFragment<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MapCenterLambda(fragment).center()
    }
}
