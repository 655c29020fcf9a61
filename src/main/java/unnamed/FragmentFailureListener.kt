/*
 * Handles a failed Play services task for one of two fragments, chosen by kind. Kind 0 tries to
 * resolve a location settings failure and otherwise reports it. Any other kind hides the loyalty
 * card's location view.
 */
package unnamed

import android.content.IntentSender
import android.view.View
import au.com.jalreto.ui.base.LocationFragment
import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

/**
 * kind must match the fragment's real type, because each branch casts the fragment and a mismatch
 * throws ClassCastException.
 */
class FragmentFailureListener(private val fragment: BaseInjectedFragment<*>, private val kind: Int): OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                val locationPermissionFragment = fragment as LocationPermissionFragment<*>
                // A resolvable failure opens the system dialog that can change the settings,
                // instead of showing an error.
                if (e is ResolvableApiException) {
                    try {
                        // The resolution's result comes back to this fragment's onActivityResult.
                        locationPermissionFragment.startIntentSenderForResult(e.getResolution().getIntentSender(), LocationFragment.REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (sendError: IntentSender.SendIntentException) {
                        // If that dialog cannot be launched, the user gets the error and a
                        // snackbar asking for the settings change.
                        locationPermissionFragment.displayError(sendError)
                        locationPermissionFragment.showSettingsRequiredSnackbar()
                    }
                // When the settings cannot be changed from here, nothing is reported.
                } else if (!(e is ApiException) || e.getStatusCode() != LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE) {
                    locationPermissionFragment.displayError(e)
                    locationPermissionFragment.showSettingsRequiredSnackbar()
                }
            }
            else -> {
                val fragment = fragment as LoyaltyCardFragment
                // A failed request hides whatever binds locationVisibility.
                fragment.viewModel.locationVisibility.set(View.GONE)
            }
        }
    }

}
