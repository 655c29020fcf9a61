package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Follows the Velocity link state.
 */
class VelocityResultTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emitSource(viewModel.velocityData.velocityState as LiveData<Any?>)
    }
}
