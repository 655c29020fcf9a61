/*
 * Coroutine body run for a tapped map marker: it moves the camera to the marker's position, then
 * selects that marker in the presenter.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

internal class MarkerTapLambda(private val marker: Marker, private val presenter: MapMarkerManager, private val map: GoogleMap) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
           val position = marker.position
           val latLng = LatLng(position.latitude, position.longitude)
                    // With no click listener, the camera call gets a null third argument;
                    // otherwise a zoom below 11 gets 2500.0 instead.
                    if (presenter.clickListener == null) {
                        MapController.animateCameraTo(map, latLng, null)
                    } else {
                        // This map is presenter.googleMap, not the constructor's map; if it is
                        // null, no camera call is made, but the marker is still selected.
                        presenter.googleMap?.let { map ->
                            if (map.cameraPosition.zoom < 11.0) {
                                MapController.animateCameraTo(map, latLng, 2500.0)
                            } else {
                                MapController.animateCameraTo(map, latLng, null)
                            }
                        }
                    }

                    presenter.selectMarker(marker)
    }
}
