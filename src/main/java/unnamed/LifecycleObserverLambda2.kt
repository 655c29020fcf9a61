/*
 * Registers the lifecycle scope as an observer of its own lifecycle while the state is at least
 * INITIALIZED, that is, not DESTROYED; otherwise it cancels the passed scope's coroutine context.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class LifecycleObserverLambda2(private val scope: LifecycleCoroutineScopeImpl) {
    suspend fun invoke(value: CoroutineScope) {
        if (scope.lifecycle.currentState.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            scope.lifecycle.addObserver(scope)
        } else {
            value.coroutineContext.cancel(null)
        }
    }
}
