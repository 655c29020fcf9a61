package unnamed

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Loads which of the app's features the config switches on.
 */
class FeatureStateTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(FeatureFlag.values().filter { viewModel.featureUseCase.isEnabled(it) })
    }
}
