package unnamed

import androidx.lifecycle.LiveDataScope
import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * The home screen's pending start work: loads the config and emits its result.
 */
class HomeLiveDataBlock(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        val load = SvConfigTimeoutHandler.launchWithTimeout(viewModel.remoteConfigLoadUseCase)
        scope.emit(load.deferred.await())
    }
}
