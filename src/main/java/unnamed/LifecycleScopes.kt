package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The coroutine scope of a lifecycle owner (a fragment, its view, an activity), under the names
 * the screens use; it is cancelled when the owner is destroyed.
 */
object LifecycleScopes {
    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = of(owner)

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = of(owner)
}

/**
 * The owner's coroutine scope (created on first use, cancelled when the owner is destroyed).
 */
fun LifecycleOwner.getOrCreateLifecycleScope(): LifecycleCoroutineScope = lifecycleScope

/**
 * Runs [block] while the owner is at least started, pausing it while the owner is stopped.
 */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.launchWhenActive(block: suspend CoroutineScope.() -> Unit): Job = launchWhenStarted(block)
