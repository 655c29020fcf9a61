package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide scope for start-up work that outlives any screen.
 */
object BackgroundScope {
    @JvmField
    val instance: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineDispatchers.background)
}
