/*
 * Pairs a places id with a location name and its address.
 */
package au.com.jalreto.domain.models.storelocator

data class LocationMatch(
    val placesId: String, val locationName: String, val locationAddress: String
)
