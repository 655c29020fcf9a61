package unnamed

import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.cancel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import java.util.Date

abstract class MapLocationFragment<VIEW : ViewDataBinding>(val mapHelper: MapController,
                                   locationCallback: LocationResultCallback,
                                   errorManager: ErrorManager,
                                   locationRequester: InjectingFragmentFactory?,
                                   apiCallQueue: AndroidInjector2?) :
    LocationPermissionFragment<VIEW>(locationCallback,
        errorManager,
        locationRequester,
        apiCallQueue) {

    /**
     * The view model holding the location this screen follows.
     */
    abstract val viewModel: BaseViewModel3

    override fun getPermissionState(): BaseViewModel = viewModel

    override fun onDestroy() {
        // Clears markers and stops the pulse animation before the base class tears down.
        mapHelper.pendingMarkers.clear()
        mapHelper.pulseAnimator.cancel()
        mapHelper.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launchWhenStarted(ViewCreatedBlock(this, null))

        val viewModel = viewModel as BaseViewModel3
        viewModel.location.observe(
            viewLifecycleOwner,
            FunctionWrapper(4, MultiTaskCallback(this, 10))
        )
    }

    /**
     * Asks for the location updates (the settings check, then onSettingsResolved) and puts the
     * camera on the last known location, or on [DEFAULT_LOCATION] before the first fix, at the
     * helper's zoom level; the camera stays while no map is shown.
     */
    fun setupMap() {
        requestSettingResolve()
        val map = (activity as? MapAwareFragment)?.map ?: return
        val location = viewModel.location.value
        val target = if (location != null) LatLng(location.latitude, location.longitude) else DEFAULT_LOCATION
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, mapHelper.zoomLevel))
    }

    /**
     * The permission held and the settings met (checkLocationSettings, after a grant or on
     * resume): the updates start as after a resolved settings check.
     */
    override fun onPermissionGranted() = onSettingsResolved()

    override fun onSettingsResolved() {
        stopLocationUpdates()
        val activity = activity
        if (activity != null) {
            val client = LocationServices.getFusedLocationProviderClient(activity)
            val locationRequest = LocationRequest.create()
            // Asks for updates about every 10 s, but accepts them as often as every 5 s.
            locationRequest.interval = 10000
            locationRequest.fastestInterval = 5000
            locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY

            // Location results are delivered on the main thread.
            client.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
        // Set even when there is no activity and no request was made.
        viewModel.locationUpdatesRequested = true
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        val viewModel = viewModel as BaseViewModel3
        val currentLocation = viewModel.location.value
        // The first fix is always published. Later fixes are published only if they differ.
        if (currentLocation == null) {
            Date()
            viewModel.locationSource.setValue(location)
        } else {
            // distanceTo is in metres. Any nonzero movement publishes the new location.
            if (currentLocation.distanceTo(location) != 0.0f) {
                Date()
                viewModel.locationSource.setValue(location)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_LOCATION = LatLng(-37.8330484, 144.9947347)
    }
}
