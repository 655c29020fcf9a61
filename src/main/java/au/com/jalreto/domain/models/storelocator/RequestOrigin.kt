/*
 * Wraps a single GeoPosition as the origin of a request.
 */
package au.com.jalreto.domain.models.storelocator

data class RequestOrigin(val origin: GeoPosition)
