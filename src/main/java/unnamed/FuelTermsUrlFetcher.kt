/*
 * Loads remote config with a timeout and returns the URL of the first terms entry whose feature is
 * "fuel", or null.
 */
package unnamed

import au.com.jalreto.domain.models.config.RemoteConfig

class FuelTermsUrlFetcher(
    val remoteConfigLoadUseCase: ConfigFetcher
) : BaseViewModel() {

    suspend fun fetchFuelTermsUrl(): String? {
        val request = SvConfigTimeoutHandler.launchWithTimeout(
            remoteConfigLoadUseCase
        )
        // Suspends until the load finishes; any result that is not a ResultWrapper throws
        // ClassCastException.
        val config = (request.deferred.await() as ResultWrapper<*>).data as RemoteConfig?
        return config?.termsCondList?.firstOrNull {
            it.feature == "fuel"
        }?.url
    }
}
