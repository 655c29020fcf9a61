package unnamed

import android.location.Location

/**
 * Whether a location lies within a distance of a point (a store's geofence for the Pay & Go
 * options).
 */
class GetLocationWithinThresholdUseCase {

    /** True when [location] is at most [thresholdMetres] from [latitude], [longitude]. */
    operator fun invoke(location: Location, latitude: Double, longitude: Double, thresholdMetres: Float): Boolean {
        val distance = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, distance)
        return distance[0] <= thresholdMetres
    }
}
