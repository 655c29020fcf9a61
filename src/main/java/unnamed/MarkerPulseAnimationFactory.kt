package unnamed

import android.content.Context
import com.google.android.gms.maps.GoogleMap

/**
 * Starts the pulsing rings drawn around the selected store's marker.
 */
class MarkerPulseAnimationFactory(private val context: Context) {

    fun createPulsingOverlay(map: GoogleMap, latitude: Double, longitude: Double): PulsingCircleOverlay =
        PulsingCircleOverlay(context, map, latitude, longitude)
}
