/*
 * Ties an id, name, address and postcode to one GeoPosition.
 */
package au.com.jalreto.domain.models.storelocator

data class PlaceGeoLocation(
    val id: String,
    val name: String,
    val address: String,
    val postcode: String,
    val location: GeoPosition
)
