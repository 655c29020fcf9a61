/*
 * Base fragment that leads the user from a location permission check, through a system
 * location-settings check, to a callback once both pass. It then stops updates on the first fix
 * that has an accuracy. onStart registers the update observer and starts the chain only when the
 * view model's isLocationOn flag is set. Results from the permission prompt and the settings
 * resolution screen come back through onRequestPermissionsResult and onActivityResult, which
 * either rejoin the chain or show a snackbar. The isLocationOn flag and a preference keyed by the
 * fine-location permission name are the shared state that decides which path runs.
 */
package au.com.jalreto.ui.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentFactory
import au.com.jalreto.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.snackbar.Snackbar
import dagger.android.DispatchingAndroidInjector
import unnamed.ErrorManager
import unnamed.LocationViewModel
import unnamed.ObservableLocationCallback

/**
 * The same locationCallback is both given the observer in onStart and passed to the fused provider
 * when updates are removed.
 */
abstract class LocationFragment<VIEW : ViewDataBinding, VM : LocationViewModel>(
    val locationCallback: ObservableLocationCallback,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    navControllerLazy: DispatchingAndroidInjector<Any>?
)
    : BaseDaggerFragment<VIEW>(errorManager, fragmentFactory, navControllerLazy) {

    abstract val viewModel: VM

    /**
     * Asks for an update every 10 s, no faster than every 5 s, at balanced power.
     * checkLocationSettings builds its check from this request, so an override changes what the
     * device settings must support.
     */
    open fun createLocationRequest(): LocationRequest =
        LocationRequest()
            .setInterval(10000L)
            .setFastestInterval(5000L)
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)

    /**
     * Stopping also clears isLocationOn through removeLocationUpdates, so the next onStart skips
     * the permission check unless something sets that flag again.
     */
    override fun onStop() {
        locationCallback.removeObserver()
        removeLocationUpdates()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        locationCallback.setObserver(::onLocationUpdate)
        if (viewModel.isLocationOn) {
            checkLocationPermission()
        }
    }

    /**
     * With the permission granted it goes straight to the settings check. Otherwise it shows the
     * settings snackbar instead of prompting when the system wants a rationale or the preference
     * records an earlier ask. Only a denial with neither of those leads to the system prompt.
     */
    fun checkLocationPermission() {
        when (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            PackageManager.PERMISSION_GRANTED -> checkLocationSettings()
            else -> if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                viewModel.prefs.getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, false)
            ) showSettingsSnackbar()
            else requestLocationPermission()
        }
    }

    fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder()
            .addAllLocationRequests(listOf(createLocationRequest()))

        LocationServices.getSettingsClient(requireActivity())
            .checkLocationSettings(builder.build())
            .addOnSuccessListener { onLocationSettingsResolved() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) try {
                    // The resolution screen's outcome comes back through onActivityResult under
                    // REQUEST_CHECK_SETTINGS.
                    startIntentSenderForResult(e.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    errorManager.error(sendEx)
                    showRetrySnackbar()
                } else if (e !is ApiException || e.statusCode != LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                    errorManager.error(e)
                    showRetrySnackbar()
                }
            }
    }

    /**
     * Called once the permission is held and the device settings satisfy createLocationRequest,
     * either directly or after the resolution screen returns RESULT_OK. Does nothing unless
     * overridden.
     */
    open fun onLocationSettingsResolved() {}

    open fun onPermissionDenied() {
        showSettingsSnackbar()
    }

    /**
     * The preference is written as true before the prompt is shown, so after a later denial
     * checkLocationPermission routes here rather than back to the prompt.
     */
    open fun showSettingsSnackbar() {
        val snackbar = Snackbar.make(requireView(), R.string.location_warning, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.dialog_ok) {
                // Once the permission has been asked for, further attempts go through the app's system settings
                if (viewModel.prefs.getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    startActivity(Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", activity?.packageName, null)
                    })
                } else {
                    viewModel.prefs.putValue(true, Manifest.permission.ACCESS_FINE_LOCATION)
                    requestLocationPermission()
                }
            }
        }
        // Allows up to three lines of message text and anchors the snackbar to the top of
        // layout_base_top. The cast requires the snackbar's parent to be a CoordinatorLayout.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
        with(snackbar.view.layoutParams as CoordinatorLayout.LayoutParams) {
            this.anchorId = R.id.layout_base_top
            gravity = Gravity.TOP and Gravity.TOP
            anchorGravity = Gravity.TOP
        }
        snackbar.show()
    }

    open fun showRetrySnackbar() {
        val snackbar = Snackbar.make(requireView(), R.string.location_settings_err, Snackbar.LENGTH_LONG).apply {
            setAction(R.string.dialog_ok) {
                // A retry reruns only the settings check, not the permission check.
                checkLocationSettings()
            }
        }
        snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
        with(snackbar.view.layoutParams as CoordinatorLayout.LayoutParams) {
            this.anchorId = R.id.layout_base_top
            gravity = Gravity.TOP and Gravity.TOP
            anchorGravity = Gravity.TOP
        }
        snackbar.show()
    }

    /**
     * Does nothing once isLocationOn is false, so calls from both onLocationUpdate and onStop are
     * harmless. When the activity is null, only the flag is cleared.
     */
    fun removeLocationUpdates() {
        if (viewModel.isLocationOn) {
            activity?.let { LocationServices.getFusedLocationProviderClient(it).removeLocationUpdates(locationCallback) }
            viewModel.isLocationOn = false
        }
    }

    fun requestLocationPermission() = requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        REQUEST_APPROACH_LOCATION_PERMISSION
    )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        REQUEST_CHECK_SETTINGS -> when (resultCode) {
            Activity.RESULT_OK -> onLocationSettingsResolved()
            else -> showRetrySnackbar()
        }
        else -> {}
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) = when (requestCode) {
        // An empty grantResults array, as when the prompt is interrupted, counts as a denial.
        REQUEST_APPROACH_LOCATION_PERMISSION -> when (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            true -> checkLocationSettings()
            false -> onPermissionDenied()
        }
        else -> {}
    }

    /**
     * Fixes without an accuracy are ignored, and updates continue until one arrives.
     */
    open fun onLocationUpdate(location: Location) {
        if (location.hasAccuracy()) removeLocationUpdates()
    }

    companion object {
        /**
         * Public so code outside this class can recognise the settings resolution result. The
         * permission request code stays private.
         */
        const val REQUEST_CHECK_SETTINGS = 6834
        private const val REQUEST_APPROACH_LOCATION_PERMISSION = 1000
    }
}
