/*
 * Base fragment that takes the user from the fine-location permission through the device location
 * settings before location is used. requestLocationPermission either asks for the permission with
 * code 1000 or shows a rationale snackbar. Once the permission is granted, checkLocationSettings
 * asks the settings client. Success calls onPermissionGranted, while a resolvable failure launches
 * a system dialog whose answer comes back through onActivityResult. The view model from
 * getPermissionState holds the hasPermissions flag, which onResume reads and stopLocationUpdates
 * clears. onResume and onPause attach and detach a listener on the shared location callback, and
 * subclasses fill in the open hooks.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.ViewDataBinding
import au.com.jalreto.R
import au.com.jalreto.ui.base.LocationFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.SoftReference

abstract class LocationPermissionFragment<VIEW : ViewDataBinding>(
  val locationCallback: LocationResultCallback,
  errorManager: ErrorManager, fragmentHelper: InjectingFragmentFactory?, injector: AndroidInjector2?
) : BaseInjectedFragment<VIEW>(errorManager, fragmentHelper, injector) {

  /**
   * Supplies the view model that records requested permissions and the hasPermissions flag;
   * onResume, onPause and stopLocationUpdates all read it.
   */
  abstract fun getPermissionState() : BaseViewModel

  companion object {
    const val UNSET_FLAG = 0
  }

  open fun requestLocationPermission() {

    if (ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {

      // Prompts directly only on a first request with no rationale due. Otherwise the rationale
      // snackbar is shown, and its action asks again, or opens the app's settings once asked.
      if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && !getPermissionState().wasPermissionRequested(Manifest.permission.ACCESS_FINE_LOCATION)) {
        // Directly request permissions
        requestPermissions(
          arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
          ),
          1000
        )
      } else {
        // Show rationale and request permission.
        showPermissionRationaleSnackbar()
      }
    } else {
      checkLocationSettings()
    }
  }

  fun checkLocationSettings() {

    // Create LocationRequest
    val locationRequest = LocationRequest.create().apply {
      // Asks for updates every 10 s, and no faster than every 5 s, at balanced power; this request
      // is used only to ask whether the device settings allow such updates.
      interval = 10000
      fastestInterval = 5000
      priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    val builder = LocationSettingsRequest.Builder()
      .addLocationRequest(locationRequest)

    val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

    // The settings already fit, so the granted hook fires without any prompt.
    task.addOnSuccessListener {
      onPermissionGranted()
    }

    task.addOnFailureListener { ex ->
      if (ex is ResolvableApiException) {
        try {
          // onActivityResult matches on the same request code. A failed send leaves the user with
          // no prompt.
          ex.startResolutionForResult(requireActivity(), LocationFragment.REQUEST_CHECK_SETTINGS)
        } catch (sendEx: SendIntentException) {
          // Ignore the error.
        }

      } else {
        // When the system cannot resolve the failure, the user is left to fix the settings through
        // the snackbar.
        showSettingsRequiredSnackbar()
      }
    }

  }

  /**
   * Shows an indefinite snackbar anchored above the bottom navigation, with text allowed to wrap
   * to three lines; the layout-params cast throws unless the snackbar's parent is a
   * CoordinatorLayout.
   */
  open fun showPermissionRationaleSnackbar() {
    val contextView = requireView()
    Snackbar.make(
      contextView,
      requireView().resources.getText(R.string.location_permission_rationale),
      Snackbar.LENGTH_INDEFINITE
    )
      .setAction(R.string.request, PermissionRequestClickListener(this, 0)).apply {
        view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
      }.also { snackbar ->
        (snackbar.view.layoutParams as CoordinatorLayout.LayoutParams).apply {
          anchorId = R.id.bottom_navigation
          anchorGravity = Gravity.TOP
          gravity = Gravity.TOP
        }
        snackbar.show()
      }
  }

  /**
   * Uses the same layout as the rationale snackbar, with the settings message and action listener
   * variant 1.
   */
  open fun showSettingsRequiredSnackbar() {
    val contextView = requireView()
    Snackbar.make(
      contextView,
      requireView().resources.getText(R.string.location_settings_required),
      Snackbar.LENGTH_INDEFINITE
    )
      .setAction(
        R.string.request,
        PermissionRequestClickListener(this, 1)
      )
      .apply {
        view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
      }.also { snackbar ->
        (snackbar.view.layoutParams as CoordinatorLayout.LayoutParams).apply {
          anchorId = R.id.bottom_navigation
          anchorGravity = Gravity.TOP
          gravity = Gravity.TOP
        }
        snackbar.show()
      }
  }

  /**
   * Default denial handling shows the rationale snackbar again; subclasses may override it.
   */
  open fun onLocationPermissionDenied() {
    showPermissionRationaleSnackbar()
  }

  open fun onPermissionGranted() {}

  open fun onPermissionDenied() {}

  /**
   * Stops updates after the first fix that carries an accuracy estimate; fixes without one keep
   * updates running.
   */
  open fun onLocationChanged(location: Location) {
    if (location.hasAccuracy()) {
      stopLocationUpdates()
    }

  }

  open fun onSettingsResolved() {}

  /**
   * Called by the host when the screen is shown, hidden, or left; the base does nothing.
   */
  open fun onScreenShown() {}

  open fun onScreenHidden() {}

  open fun onScreenLeave() {}

  /**
   * Starts the device location-settings check; onSettingsResolved follows once the settings fit
   * (FragmentActionLambda case 11), and a failure is resolved or reported by FragmentFailureListener.
   */
  @Suppress("UNCHECKED_CAST")
  fun requestSettingResolve() {
    // Uses a default LocationRequest, not the 10 s balanced request built in
    // checkLocationSettings.
    val builder = LocationSettingsRequest.Builder().addLocationRequest(LocationRequest.create())
    LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
      .addOnSuccessListener(CallbackSuccessListener(0, FragmentActionLambda(this, 11) as (LocationSettingsResponse?) -> Unit))
      .addOnFailureListener(FragmentFailureListener(this, 0))
  }

  /**
   * True when the fine-location permission is held and the device's location is switched on, so
   * a location can be had without asking the user anything.
   */
  suspend fun isLocationAvailable(): Boolean {
    // A detached fragment has no context, so this returns false instead of throwing as
    // requireContext would.
    val context = context ?: return false
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
      != PackageManager.PERMISSION_GRANTED) {
      return false
    }
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
  }

  fun openAppSettings() {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
      // Builds a package URI for this app so the details screen opens on its own settings page.
      data = Uri.fromParts("package", activity?.packageName, null)
    }.let(::startActivity)
  }

  override fun onResume() {
    super.onResume()

    // Clears the old soft reference before replacing it, so the callback never reaches a listener
    // from an earlier resume. Because the reference is soft, the listener can still be collected
    // under memory pressure.
    locationCallback.apply {
      val listener = LocationUpdateListener(this@LocationPermissionFragment)
      listenerRef?.clear()
      listenerRef = null
      listenerRef = SoftReference(listener)
    }
    // has permission, but a location update not yet received
    if (getPermissionState().hasPermissions) {
      // Runs the permission and settings flow again; it ends in onPermissionGranted if both still
      // hold.
      this.requestLocationPermission()
    }
  }

  final override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Handles only the settings-resolution request; a cancelled dialog shows the settings snackbar
    // again instead of resolving.
    if (requestCode == LocationFragment.REQUEST_CHECK_SETTINGS) {
      if (resultCode == Activity.RESULT_OK) {
        onSettingsResolved()
      } else {
        showSettingsRequiredSnackbar()
      }
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {

    // Code 1000 matches requestLocationPermission; an empty result from an interrupted request
    // counts as a denial.
    if (requestCode == 1000) {
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        checkLocationSettings()
      } else {
        onLocationPermissionDenied()
      }
    }

    // An empty result array for 4000 calls neither hook.
    if (requestCode == 4000) {
      if (grantResults.isNotEmpty()) {
        // If user interaction was interrupted, the permission request is cancelled and you
        // receive empty arrays.
        if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
          onPermissionGranted()
        } else {
          onPermissionDenied()
        }
      }
    }
  }

  override fun onPause() {
    // Drops the listener before stopping updates, so the callback no longer refers to this
    // fragment's listener while paused.
    locationCallback.apply {
      listenerRef?.clear()
      listenerRef = null
    }
    stopLocationUpdates()
    super.onPause()
  }

  fun stopLocationUpdates() {
    // Acts only while hasPermissions is set and then clears it. A second call does nothing, and
    // onResume skips the request until the flag is set again.
    if (getPermissionState().hasPermissions) {
      activity?.let { activity ->
        LocationServices.getFusedLocationProviderClient(activity)
          .removeLocationUpdates(locationCallback)
      }
      getPermissionState().hasPermissions = false
    }
  }
}
