/*
 * Passes block to LifecycleUtils.whenStateAtLeast with the scope's lifecycle and RESUMED, and
 * runWhenResumed suspends until that call returns.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScopeImpl

class LifecycleRepeatLauncher(
    val scope: LifecycleCoroutineScopeImpl,
    val block: suspend TaskScope.() -> Unit,
) {

    suspend fun runWhenResumed() {
        LifecycleUtils.whenStateAtLeast(
            scope.lifecycle,
            LifecycleState.RESUMED,
            block
        )
    }
}
