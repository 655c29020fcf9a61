/*
 * Runs the block each time the lifecycle reaches STARTED and cancels it when it drops below,
 * suspending until destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun LifecycleCoroutineScopeImpl.runWhenStarted(block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
