/*
 * Emits loading, then a success with the place's geolocation or an error holding the exception,
 * and finally clears the repository's session token.
 */
package unnamed

import au.com.jalreto.domain.models.storelocator.PlaceGeoLocation

internal suspend fun fetchStoreLocatorLocation(
    collector: SuspendAction,
    vm: StoreLocatorSource,
    params: Array<String>,
) {
    try {
        collector.emit(LoadingResult())
        // Only the first parameter is used. An empty array throws here, and that exception is
        // caught and emitted as an error result.
        val result: PlaceGeoLocation = vm.storeLocatorRepo.fetchPlaceGeoLocation(params[0])
        collector.emit(SuccessResult(result))
    } catch (e: Exception) {
        // Any exception from the fetch or from the success emit ends up here. The message argument
        // is null and only the exception is passed.
        collector.emit(ErrorResult(null, e))
    }

    // Cleared once the lookup has finished, whatever its outcome
    vm.storeLocatorRepo.sessionToken = null
}
