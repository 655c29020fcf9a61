/*
 * A point held as latitude and longitude, both Double values.
 */
package au.com.jalreto.domain.models.storelocator

data class GeoPosition(
    val latitude: Double, val longitude: Double
)
