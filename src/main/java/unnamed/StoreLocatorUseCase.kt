package unnamed

import au.com.jalreto.domain.models.storelocator.StoreLocation
import au.com.jalreto.domain.models.storelocator.StoreLocationSummary

import kotlinx.coroutines.flow.channelFlow

class StoreLocatorUseCase(val syviRiaApi: SyviRiaApi, val featureUseCase: FeatureUseCase) : ArgumentHolder(CoroutineDispatchers.IO) {

    companion object {
        /**
         * Shared by all instances through the companion; JvmField exposes it as a mutable field.
         */
        @JvmField
        var storeLocationSummary: StoreLocationSummary? = null

        /** The store the MCO scan resolved last. */
        @JvmField
        var savedStoreId: String? = null
    }

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        // Wraps the producer block in a flow.
        return channelFlow { StoreLocationsLoader(this@StoreLocatorUseCase).load(this) }
    }

    /** The stores of the summary; the summary is fetched once and then served from the cache. */
    suspend fun fetchStores(): List<StoreLocation> = (storeLocationSummary ?: loadSummary()).storeLocations

    fun saveStore(storeId: String) {
        savedStoreId = storeId
    }

    private suspend fun loadSummary(): StoreLocationSummary {
        // The Grabango feature flag decides which API call fetches the summary.
        val response = if (featureUseCase.isEnabled(FeatureFlag.Grabango)) syviRiaApi.getStoreLocationsV3()
        else syviRiaApi.getStoreLocationsV2()
        // Only successful results are cached, so a failed load is retried on the next call.
        return response.toDomain().also { storeLocationSummary = it }
    }

}
