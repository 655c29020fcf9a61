package unnamed

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the app's config, as the help pages and feature rows read it.
 */
class ConfigStateTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(withContext(Dispatchers.IO) { viewModel.featureUseCase.configRepo.loadConfig().toRemoteConfig() })
    }
}
