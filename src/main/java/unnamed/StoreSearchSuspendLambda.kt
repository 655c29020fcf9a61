/*
 * Builds an autocomplete query limited to fixed bounds with the AU region code, using the device's
 * location as origin when one is available, and emits loading first, then success or error.
 */
package unnamed

import android.location.Location

import au.com.jalreto.domain.models.storelocator.Bounds
import au.com.jalreto.domain.models.storelocator.GeoPosition
import au.com.jalreto.domain.models.storelocator.Query
import au.com.jalreto.domain.models.storelocator.RequestOrigin
import au.com.jalreto.domain.models.storelocator.SearchFilter

// Searches stores by suburb, city or postcode and emits the loading, success or error result.
suspend fun ResultEmitter.searchStores(action: SuspendAction, query: Array<String>) {
    emit(LoadingResult())
    // Stays null, so the query has no origin, when location is unavailable or no current location
    // comes back.
    var requestOrigin: RequestOrigin? = null
    if (action.locationBluetoothHelper.isLocationAvailable()) {
        val location: Location? = action.locationBluetoothHelper.getCurrentLocation()
        location?.also {
            requestOrigin = RequestOrigin(GeoPosition(it.latitude, it.longitude))
        }
    }
    val sLatLng = GeoPosition(-43.644444, 113.155)

    val nLatLng = GeoPosition(-10.689167, 153.637222)
    val bounds = Bounds(
        southwest = sLatLng,
        northeast = nLatLng,
        regionCodes = listOf("AU")
    )
    val queryParam = Query(
        bounds = bounds,
        origin = requestOrigin,
        filter = SearchFilter.SuburbOrCityOrPostalCode,
        text = query[0]
    )
    try {
        val result = action.storeLocatorRepo.autocomplete(queryParam)
        emit(SuccessResult(data = result))
    } catch (e: Exception) {
        // A failed lookup clears the repository's session token before the error is emitted.
        action.storeLocatorRepo.sessionToken = null
        emit(ErrorResult(exception = e))
    }
}
