/*
 * Awaits the remote config load started with a timeout and emits the config only when the result
 * holds a non-null RemoteConfig. Otherwise nothing is emitted.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig

class RemoteConfigLoader(private val owner: RemoteConfigHost) {

    suspend fun dispatch(scope: Continuation2) {
        val result = launchWithTimeout(remoteConfigLoadUseCase = owner.remoteConfigLoadUseCase)
            .deferred
            .await() as ResultWrapper
        val config = result.value as RemoteConfig?
        if (config != null) {
            scope.emit(config)
        }
    }
}
