package unnamed

import au.com.jalreto.domain.models.storelocator.StoreLocationSummary

import kotlin.coroutines.EmptyCoroutineContext

class StoreLocatorUseCase(val syviRiaApi: SyviRiaApi, val featureUseCase: FeatureUseCase) : ArgumentHolder<Unit, ProducerFlow>(CoroutineDispatchers.IO) {

    companion object {
        /**
         * Shared by all instances through the companion; JvmField exposes it as a mutable field.
         */
        @JvmField
        var storeLocationSummary: StoreLocationSummary? = null
    }

    override suspend fun callSuspend(vararg args: Unit): ProducerFlow {
        // Wraps the producer block in a flow.
        val producer = StoreLocatorProducer(this, null)
        return ProducerFlow(producer, EmptyCoroutineContext, -2, 1)
    }

}
