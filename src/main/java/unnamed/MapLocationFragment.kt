package unnamed

import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import java.util.Date

abstract class MapLocationFragment(val mapHelper: MapPulseOverlay,
                                   locationCallback: LocationResultCallback,
                                   errorManager: ErrorHandler,
                                   locationRequester: LocationRequester?,
                                   apiCallQueue: ApiCallQueue?) :
    LocationPermissionFragment(locationCallback,
        errorManager,
        locationRequester,
        apiCallQueue) {

    override fun onDestroy() {
        // Clears markers and stops the pulse animation before the base class tears down.
        mapHelper.markers.clear()
        mapHelper.pulseAnimator.cancel()
        g41.c(mapHelper)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bn3.e(this).b(ViewCreatedBlock(this, null))

        val viewModel = getViewModel() as BaseViewModel3
        viewModel.location.f(
            viewLifecycleOwner,
            FunctionWrapper(4, MultiTaskCallback(this, 10))
        )
    }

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
        getViewModel().locationUpdatesRequested = true
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        val viewModel = getViewModel() as BaseViewModel3
        val currentLocation = viewModel.location.d()
        // The first fix is always published. Later fixes are published only if they differ.
        if (currentLocation == null) {
            Date()
            viewModel.locationSource.m(location)
        } else {
            // distanceTo is in metres. Any nonzero movement publishes the new location.
            if ((currentLocation as Location).distanceTo(location) != 0.0f) {
                Date()
                viewModel.locationSource.m(location)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_LOCATION = LatLng(-37.8330484, 144.9947347)
    }
}
