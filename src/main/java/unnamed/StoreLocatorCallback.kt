/*
 * Handles StoreLocatorFragment callbacks by kind, casting the untyped input to the type each kind
 * expects. Kind 0 updates the search session's active flag, and kind 1 launches resolution for a
 * Play services ResolvableApiException. Kind 2 loads or clears the selected marker. Any other kind
 * rebuilds every map marker from a list: it first clears the selection, the id-to-data map and the
 * map itself, then adds new markers, stores their ids and installs a click listener. Each branch
 * returns Unit.
 */
package unnamed

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment

// Callbacks for StoreLocatorFragment, selected by kind
class StoreLocatorCallback(
    val fragment: StoreLocatorFragment,
    val kind: Int, // 0 = search active state, 1 = resolvable API exception, 2 = marker selection, else = marker list update
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> { // search active state
                val isActive = input as Boolean
                val viewModel = fragment.searchViewModel as SessionManager
                viewModel.isActive = isActive
                // Going inactive triggers a session check, unless one is pending; in that case the
                // pending state is dropped back to IdleState. Becoming active changes only the
                // flag.
                if (!isActive && viewModel.state !is PendingState) {
                    viewModel.checkSession()
                } else if (!isActive && viewModel.state is PendingState) {
                    viewModel.state = IdleState
                }
                return Unit
            }
            1 -> { // resolvable API exception
                val exception = input as ResolvableApiException
                val launcher = fragment.resolutionLauncher as FragmentResolutionLauncher
                // The resolution goes through the launcher's fragment, so its result comes back to
                // that fragment with request code 6834.
                launcher.fragment.startIntentSenderForResult(
                    exception.resolution.intentSender,
                    6834,
                    null,
                    0,
                    0,
                    0,
                    null,
                )
                return Unit
            }
            2 -> { // marker selection
                val markerData = input as MapMarker?
                if (markerData == null) {
                    // A null input only deselects the current marker and loads nothing.
                    fragment.markerHelper.selectMarker(null)
                } else {
                    // A non-null marker only asks the details view model to load its store; this
                    // branch does not select anything on the map.
                    fragment.detailsViewModel.loadStoreForMarker(markerData)
                }
                return Unit
            }
            else -> { // marker list update
                val markerData = input as List<MapMarker>
                val markerHelper = fragment.markerHelper
                // Selection and the lookup map are cleared even when googleMap is null, so without
                // a map the helper holds no markers.
                markerHelper.selectMarker(null)
                markerHelper.markerDataById = emptyMap()
                markerHelper.googleMap?.clear()

                val googleMap = markerHelper.googleMap
                if (googleMap != null) {
                    // Each MapMarker is keyed by the id of the marker just added for it, and
                    // associateBy keeps the last entry if two keys are equal. The snippet stores
                    // the coordinates joined by "--", for example -33.8--151.2.
                    val tempMarkerDataById = markerData.associateBy { marker ->
                        MarkerOptions()
                            .snippet("${marker.latitude}--${marker.longitude}")
                            .let { markerOptions ->

                                val centre = marker.drawableAnchor

                                // The anchor is a fraction of the icon's width and height; (0.5,
                                // 1.0), for example, pins the bottom centre of the icon to the
                                // position.
                                markerOptions.anchor(
                                    centre.first.toFloat(),
                                    centre.second.toFloat(),
                                )
                            }.let { markerOptions ->

                                markerOptions.position(
                                    LatLng(
                                        marker.latitude,
                                        marker.longitude,
                                    ),
                                )
                            }.let { markerOptions ->

                                markerOptions.icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        BitmapUtils.drawableToBitmap(
                                            marker.drawableRes,
                                            markerHelper.markerFactory.bitmapMarkerFactory.context,
                                        ),
                                    ),
                                )
                            }.let(googleMap::addMarker)!!.id
                    }

                    // The new map replaces the empty one only after every marker has been added.
                    markerHelper.markerDataById = tempMarkerDataById

                    // setOnMarkerClickListener replaces any earlier listener, so repeated list
                    // updates leave only one listener in place.
                    googleMap.setOnMarkerClickListener(
                        MarkerClickListener(
                            13,
                            markerHelper,
                            googleMap,
                        ),
                    )
                }

                return Unit
            }
        }
    }
}
