/*
 * A search rectangle given by two corners, plus a list of country codes.
 */
package au.com.jalreto.domain.models.storelocator

data class Bounds(
    val northEast: GeoPosition, val southWest: GeoPosition, val countryCodes: List<String>
)
