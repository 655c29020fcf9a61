// The case of MapReadyCallback that no code of this app constructs (type 1, the store locator's map
// set-up of another version: its session manager, bottom-sheet size, navigation events, camera and
// marker observers and first nearby-store fetch; StoreLocatorFragment of this version sets up its
// map in its own onMapReady). Kept as it was; this file stays out of the build.
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import au.com.jalreto.databinding.FragmentStoreLocatorBinding
import au.com.jalreto.ui.home.HomeFragment
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.launch

private fun MapReadyCallback.storeLocatorCase(googleMap: GoogleMap) {

                (target as StoreLocatorFragment).let { frag ->
                    frag.apply {
                        // Rotation, the map toolbar and the my-location button are off on the
                        // store locator map.
                        googleMap.uiSettings.apply {
                            isRotateGesturesEnabled = false
                            isMapToolbarEnabled = false
                            isMyLocationButtonEnabled = false
                        }

                        (frag.getViewBinding() as FragmentStoreLocatorBinding).storeLocatorBottomSheet.setOnSizeUpdate(
                            onSizeUpdated = {
                                googleMap.setPadding(0, 0, 0, it.windowToLocal)
                            }
                        )

                        // Every observer here is bound to viewLifecycleOwner, so observers stop
                        // with the fragment's view.
                        getStoreLocatorSessionManager().sessionEvents.observe(viewLifecycleOwner, ObserverWrapper {
                            if (it is ActionEvents.ApplicationResumed) {
                                frag.getStoreLocatorViewModel().onResume(it)
                            }
                        })

                        val viewModel: StoreLocatorViewModel = frag.getStoreLocatorViewModel()

                        viewModel.cameraPosition.observe(viewLifecycleOwner, ObserverWrapper{
                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(it))
                        })

                        viewModel.selectedStore.observe(viewLifecycleOwner, ObserverWrapper { store ->

                            frag.getStoreLocatorViewModel().bottomSheetState.postValue(NONE)

                            if (store != null) {
                                markerHelper.addMarker(store)
                            }


                        })

                        viewModel.navigationEvents.observe(viewLifecycleOwner, ObserverWrapper {

                            if (it is GuideMe || it is OpenGoogleMaps) {
                                // GuideMe builds a deep link and OpenGoogleMaps resolves a URL;
                                // context!! throws if the fragment is detached.
                                val toLatLng = (it as? GuideMe)?.run { buildGuideMeDeepLink(context!!) } ?: (it as? OpenGoogleMaps)?.run { resolveUrl(context!!, toLatLng(), query) }
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(toLatLng)))
                            } else if (it is OpenAppStore) {
                                startActivity(constructAppStoreIntent(context!!, it.queryValue, inAppLinkMapOf()))
                            }
                        })

                        viewModel.storesFlow.observe(viewLifecycleOwner, ObserverWrapper { stores ->
                            stores.forEach { markerHelper.addMarker(it) }
                        })

                        markerHelper.apply {
                            this.googleMap = googleMap
                            clickListener = { markerMetaData ->
                                viewModel.onMarkerSelected(markerMetaData)
                            }
                        }

                        // First map load: trigger the navigation event and fetch nearby stores once
                        if (!viewModel.initialized) {
                            viewModel.navigationEvents.call(Unit)
                            viewModel.viewModelScope.launch {
                                // 3000L is passed as the timeout for the coordinate lookup before
                                // local stores are fetched.
                                val delayTime = 3000L
                                val locality = LOCALITY_LOW
                                viewModel.fetchLocalStores(viewModel.fetchCoordinates(timeout = delayTime, priority = locality))
                            }

                            // The flag is set immediately, not when the fetch finishes, so a
                            // second map load during the fetch does not start another one.
                            viewModel.initialized = true
                        }

                    }
                }
}
