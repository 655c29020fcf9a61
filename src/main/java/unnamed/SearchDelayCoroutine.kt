package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.ui.home.HomeViewModel

// Publishes the lock result, keeps the search running for at least the configured
// minimum search duration (3000 ms when not configured) and then signals completion
class SearchDelayCoroutine(
    private val lockState: ResultState<ResultWrapper<FuelPriceLock?>>,
    private val lockResult: ResultWrapper<FuelPriceLock?>,
    private val viewModel: HomeViewModel
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // Waits until the view model is ready so the result is never published before then.
        if (!viewModel.isReady) {
            viewModel.readySignal.await()
        }
        // The lock result is emitted first, then an empty result.
        ResultEmitter.emitAll(lockState, arrayOf(lockResult, EmptyResult(null, 7)))

        val remoteConfigRequest = RemoteConfigRequests.request(viewModel.remoteConfigSource, null, 2)

        val remoteConfigResult = remoteConfigRequest.deferred.await()
        // Missing config data falls back to 3000 ms.
        val minimumSearchDuration =
            ((remoteConfigResult as ResultWrapper<*>).data as RemoteConfig?)?.minimumSearchDuration ?: 3000L

        // For example, baseMillis 500 plus 3000 gives 3500 ms before completion is signalled.
        val delayMillis = viewModel.searchDelay.baseMillis + minimumSearchDuration
        DelayUtils.delay(delayMillis)
        viewModel.searchCompleted.send(Unit)
    }
}
