package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] once the owner is started (ready to show what it does), pausing it while stopped.
 */
fun LifecycleCoroutineScope.launchWhenReady(block: suspend CoroutineScope.() -> Unit): Job = launchWhenActive(block)
