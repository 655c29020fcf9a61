/*
 * Looks up places through the Places client in two steps that share one autocomplete session.
 * autocomplete turns a query into matches and creates the session token on first use.
 * fetchPlaceGeoLocation resolves a chosen place id with that same token and then clears it, so the
 * next autocomplete starts a new session. The token is mutable state on the instance, which ties
 * successive calls on one instance together in that order.
 */
package unnamed

import au.com.jalreto.domain.models.storelocator.GeoPosition
import au.com.jalreto.domain.models.storelocator.LocationMatch
import au.com.jalreto.domain.models.storelocator.PlaceGeoLocation
import au.com.jalreto.domain.models.storelocator.Query
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await

internal class PlacesLocator(private val placesClient: PlacesClient) {
    private var sessionToken: AutocompleteSessionToken? = null

    suspend fun autocomplete(query: Query): List<LocationMatch> {
        if (sessionToken == null) {
            sessionToken = AutocompleteSessionToken.newInstance()
        }

        // Predictions are limited to the query's countries, biased toward the rectangle spanning
        // its southwest and northeast corners, and filtered by a single type.
        val builder = FindAutocompletePredictionsRequest.builder()
            .setQuery(query.search)
            .setCountries(query.bounds.countryCodes)
            .setLocationBias(
                RectangularBounds.newInstance(
                    LatLng(query.bounds.southWest.latitude, query.bounds.southWest.longitude),
                    LatLng(query.bounds.northEast.latitude, query.bounds.northEast.longitude)
                )
            )
            .setTypesFilter(listOf(query.filter.filterType))
            .setSessionToken(sessionToken)

        // An origin is set only when both requestOrigin and its origin are non-null.
        query.requestOrigin?.origin?.let { coordinates ->
            builder.setOrigin(LatLng(coordinates.latitude, coordinates.longitude))
        }

        val response = placesClient.findAutocompletePredictions(builder.build()).await()
        return response.autocompletePredictions.map { prediction ->
            LocationMatch(
                prediction.placeId,
                locationName = prediction.getPrimaryText(null).toString(),
                locationAddress = prediction.getSecondaryText(null).toString()
            )
        }
    }

    suspend fun fetchPlaceGeoLocation(placeId: String): PlaceGeoLocation {
        val placeFields = arrayListOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )
        val findPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields)
            .setSessionToken(sessionToken)
            .build()

        // The token is cleared only after the fetch succeeds, so if await throws, the session
        // stays open for later calls.
        val place = placesClient.fetchPlace(findPlaceRequest).await().place
            .also { sessionToken = null }

        return PlaceGeoLocation(
            id = place.id.orEmpty(),
            name = place.displayName.orEmpty(),
            address = place.formattedAddress.orEmpty(),
            postcode = place.addressComponents?.asList()
                ?.firstOrNull { addressComponent -> "postal_code" in addressComponent.types }
                ?.name
                .orEmpty(),
            location = place.location!!
                .run { GeoPosition(latitude, longitude) }
        )
    }
}
