package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements the use case of fetching store details based on the store query string.
 */
class StoreLocatorUseCase2(
    private val storeLocatorRepo: PlacesLocator,
    private val locationBluetoothHelper: LocationHelper,
) : ArgumentHolder(AppDispatchers.io) {

    /**
     * Invokes the use case to fetch stores for the query passed as the first element of [args].
     */
    override suspend fun call(vararg args: String): Flow<List<StoreDetail?>> {
        // Emits exactly one list per collection. A null result from safeCall becomes an empty
        // list, not an error.
        return flow {
            emit(
                safeCall {
                    // Needs at least one element in args. The current location is read each time
                    // the flow is collected.
                    storeLocatorRepo.getStoresByText(
                        query = args[0],
                        location = locationBluetoothHelper.getCurrentLocation()
                    )
                } ?: emptyList()
            )
        }
    }

}
