package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Starts a job in a scope, as the biometric callbacks start theirs: [start] is the launcher's mask
 * (its lowest bit set drops [context]).
 */
object CoroutineHelpers {

    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, start: Int): Job =
        CoroutineLauncher.launch(scope, context, block, start)
}
