package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig

class RemoteConfigLambda(
    // Store the ViewModel reference locally
    val repository: VelocityViewModel
) : suspend (ValueCollector) -> Unit {
    /**
     * Provides the suspend functional behaviour for fetching the new Config
     */
    override suspend fun invoke(collector: ValueCollector) {
        val request = RequestLauncher.launchWithTimeout(repository.remoteConfigUseCase, null, 2)
        val config = (request.response.receive() as ResultWrapper<*>).data as RemoteConfig?
        if (config != null) {
            // A null config sends nothing, so collectors only receive configs that were actually
            // returned.
            collector.send(config)
        }
    }
}
