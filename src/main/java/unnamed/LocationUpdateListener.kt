package unnamed

import android.location.Location

/**
 * Hands each location fix to the fragment's onLocationChanged.
 */
class LocationUpdateListener(private val fragment: LocationPermissionFragment<*>) : (Location) -> Unit {
    override fun invoke(location: Location) {
        fragment.onLocationChanged(location)
    }
}
