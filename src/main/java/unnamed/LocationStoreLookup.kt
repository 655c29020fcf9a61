/*
 * Runs one store lookup for a SuspendAction: it emits loading, reads the first slot of the shared
 * location array, fetches store info there, then emits success or error.
 */
package unnamed

import android.location.Location

class LocationStoreLookup(
    val locations: Array<Location?>,
    val interactor: GetNearbyPapStoreUseCase
) {
    suspend fun SuspendAction.invoke() {
        emit(LoadingResult(null))
        // The location is read when the lookup runs, not when it is created
        val location = locations[0]
        try {
            // A null first slot throws here, so the catch below emits it as an error result.
            val loc = location
                ?: throw IllegalArgumentException("Location not available for API call")

            val result = interactor.storeRepository.fetchStoreInfo(
                lat = loc.latitude.toString(),
                lon = loc.longitude.toString(),
                accuracy = loc.accuracy.toString()
            )
            emit(SuccessResult(data = result))
        } catch (e: Exception) {
            emit(ErrorResult<Any>(exception = e))
        }
    }
}
