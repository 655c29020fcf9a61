/*
 * Base for map screens that keeps the view model's current location in step with device location
 * updates and centres the map on it. onViewCreated checks permission, starts observing map state
 * once the fragment is started, and zooms to each new location while the map helper holds no
 * markers. When location settings are resolved, earlier updates are removed and fresh ones are
 * requested on the main looper. A fix with an accuracy estimate stops further updates, and only a
 * location that differs from the stored one reaches the view model. onPause clears the markers,
 * cancels the pulse animation and resets the helper.
 */
package au.com.jalreto.ui.base

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import dagger.android.DispatchingAndroidInjector
import unnamed.ErrorManager
import unnamed.LocationUpdateCallback
import unnamed.MapHelper
import unnamed.MapViewModel
import unnamed.map
import unnamed.resetMapHelper

/**
 * Base fragment for a map screen that follows the current device location.
 *
 * @param mapHelper helper that manages the map's markers and camera.
 */
abstract class BaseMapFragment<VIEW : ViewDataBinding, VM : MapViewModel>(
    val mapHelper: MapHelper,
    locationCallback: LocationUpdateCallback,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    injector: DispatchingAndroidInjector<Any>?
) : LocationFragment<VIEW, VM>(locationCallback, errorManager, fragmentFactory, injector)  {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkLocationPermission()
        lifecycleScope.launchWhenStarted {
            viewModel.observeMapState()
        }
        viewModel.currentLocation.observe(viewLifecycleOwner) {
            map?.let { map ->
                if (mapHelper.getMarkers().isEmpty()) it to map
                else null
            }?.let {
                mapHelper.zoomOnLocation(
                    googleMap = it.second,
                    latLng = LatLng(it.first.latitude, it.first.longitude)
                )
            }
        }
    }

    override fun onPause() {
        mapHelper.getMarkers().clear()
        mapHelper.pulseAnimator.cancel()
        mapHelper.resetMapHelper()
        super.onPause()
    }

    /**
     * Marks the updates as on, so that removeLocationUpdates removes them again.
     */
    @SuppressLint("MissingPermission")
    override fun onLocationSettingsResolved() {
        // Removing updates first keeps a repeated call from registering the callback twice.
        removeLocationUpdates()
        activity?.let { activity ->
            LocationServices
                .getFusedLocationProviderClient(activity).apply {
                    requestLocationUpdates(
                        createLocationRequest(),
                        locationCallback,
                        Looper.getMainLooper()
                    )
                }
        }
        viewModel.isLocationOn = true
    }

    override fun onLocationUpdate(location: Location) {
        // A fix with an accuracy estimate ends the subscription, while fixes without one keep
        // updates running.
        if (location.hasAccuracy()) {
            removeLocationUpdates()
        }
        val vm = viewModel

        // Prevent emitting the same location again
        if (
            vm.currentLocation.value == null ||
            vm.currentLocation.value!!.distanceTo(location) != 0F
        ) {
            vm.setCurrentLatLng(location)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() = Unit

    private fun MapViewModel.observeMapState() {
        map?.let {
            mapHelper.onMapUpdate(
                kotlin.runCatching {
                    // If reading the current map state throws, the helper's previous map state is
                    // used instead.
                    mapState.getOrAwaitValue()
                }.getOrDefault(null ?: mapHelper.getPreviousMapState()), it
            )
        }
    }

    companion object {
        val defaultLocation = LatLng(-37.8330484, 144.9947347)
    }
}
