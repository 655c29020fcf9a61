package unnamed

import com.google.android.gms.maps.GoogleMap

/**
 * A screen that may show a map: the map it shows, or null.
 */
interface MapAwareFragment {
    val map: GoogleMap?
}
