/*
 * Tracks store markers on a Google map and swaps their icons to show which one is selected.
 * Callers attach the map, fill markerDataById keyed by Marker id, then pass markers to
 * selectMarker. That method restores the previous marker's normal icon, enlarges the new one,
 * notifies clickListener and starts a pulsing overlay at its position. The selected marker and the
 * current pulse overlay are state carried between successive selectMarker calls.
 */
package unnamed

import android.graphics.Bitmap

import au.com.jalreto.domain.models.storelocator.StoreLocation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Job

class MapMarkerManager(
    val markerFactory: MarkerFactoryHolder,
    val bitmapMarkerFactory: BitmapMarkerFactory,
    val markerPulseAnimationFactory: MarkerPulseAnimationFactory,
    val mapHelper: MapController
) {

    var googleMap: GoogleMap? = null
    var pulseAnimation: PulsingCircleOverlay? = null
    var pulseListener: ProcessOwner? = null
    var clickListener: OnMarkerSelected? = null

    /**
     * Keyed by Marker.id; a marker whose id is missing here is never re-iconed, never notifies the
     * listener and gets no pulse, though selectMarker still records it as selected.
     */
    var markerDataById: Map<String, MapMarker> = emptyMap()

    /** markerDataById, as the store locator names it. */
    var markers: Map<String, MapMarker>
        get() = markerDataById
        set(value) {
            markerDataById = value
        }
    var selectedMarker: Marker? = null

    /** Keeps the stores' markers on the map; the store locator cancels it with its view. */
    var loadJob: Job? = null

    /** A marker at the store's position, tagged with the store's url; none without a map. */
    fun addMarker(store: StoreLocation): Marker? =
        googleMap?.addMarker(MarkerOptions().position(LatLng(store.latitude, store.longitude)))?.also { it.tag = store.url }

    /**
     * Passing null just unselects: the old marker gets back its normal icon, its pulse is cleared,
     * and selectedMarker becomes null.
     */
    fun selectMarker(marker: Marker?) {
        // ------
        // Clear old selected marker
        // ------
        selectedMarker?.also { prevMarker ->
            markerDataById[prevMarker.id]?.also {
                prevMarker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapUtils.drawableToBitmap(it.drawableRes, bitmapMarkerFactory.context)
                    )
                )
            }

            pulseAnimation?.clearPulsingOverlay()
        }

        // ------
        // Animate new selected marker
        // ------
        marker?.also { newMarker ->
            markerDataById[newMarker.id]?.also { poi ->
                clickListener?.action?.invoke(poi)

                val bitmap = BitmapUtils.drawableToBitmap(poi.drawableRes, bitmapMarkerFactory.context)
                // Enlarges the icon by 1.2 and truncates, so a 33 by 50 bitmap becomes 39 by 60
                // (39.6 drops to 39).
                val bitmapSelected = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * 1.2).toInt(),
                    (bitmap.height * 1.2).toInt(),
                    false
                )

                newMarker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        bitmapSelected
                    )
                )
                // Without a map no new pulse is created, and the old one is cleared only when
                // there was a previous selection.
                googleMap?.also { map ->
                    pulseAnimation?.clearPulsingOverlay()
                    pulseAnimation = markerPulseAnimationFactory.createPulsingOverlay(
                        map = map,
                        latitude = poi.latitude,
                        longitude = poi.longitude
                    )
                }
            }
        }

        // ------
        // Set selected marker
        // ------
        selectedMarker = marker
    }
}
