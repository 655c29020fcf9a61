/*
 * Delivers the store location summary through the FutureResult channel. If the class-wide cache is
 * set, the cached summary is sent. Otherwise a loading value is sent, the API result is mapped,
 * cached and sent, and any error is sent as a failure.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

class StoreLocationsLoader(
    private val owner: StoreLocatorUseCase
) {
    suspend fun load(
        scope: ConfigScope
    ) {
        // The cache is on the companion, so all instances share it, and once it is set this method
        // makes no more API calls.
        val cachedStoreLocationSummary = StoreLocatorUseCase.storeLocationSummary
        if (cachedStoreLocationSummary != null) {
            val success = AuthSuccess(
                cachedStoreLocationSummary
            )
            (scope as FutureResult)
                .channel
                .trySend(success)
            return
        }
        try {
            // A BestPriceSuccess with null data marks the start of loading before the network
            // call.
            val loading = BestPriceSuccess(null)
            (scope as FutureResult)
                .channel
                .trySend(loading)
            // The Grabango feature flag selects the V3 endpoint, and otherwise V2 is used.
            val responseFlow = if (owner.featureUseCase.isEnabled(FeatureFlag.Grabango))
                owner.syviRiaApi::getStoreLocationsV3
            else
                owner.syviRiaApi::getStoreLocationsV2
            val summary = responseFlow
                .invoke()
                .toDomain()
            StoreLocatorUseCase.storeLocationSummary = summary
            val success = AuthSuccess(
                summary
            )
            (scope as FutureResult)
                .channel
                .trySend(success)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val failure = AuthFailure(
                data = null,
                exception = e
            )
            (scope as FutureResult)
                .channel
                .trySend(failure)
        }
    }
}
