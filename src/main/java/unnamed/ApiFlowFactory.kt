package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class ApiFlowFactory(
    val syviRiaApi: SyviRiaApi,
) : FlowUseCase(AppDispatchers.background) {

    // Runs the request block with the given pairs inside a buffered channel flow.
    override suspend fun buildFlow(vararg params: Any?): Any {
        // The request block receives the parameters as Pair entries.
        @Suppress("UNCHECKED_CAST")
        val pairs = params as Array<Pair<*, *>>
        val block = NearbyStoreSearchLambda(pairs, this, null)
        return BufferedChannelFlow(block, EmptyCoroutineContext, -2, 1)
    }
}
