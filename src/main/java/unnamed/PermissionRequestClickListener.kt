/*
 * Click handler for the location-permission screen: case 0 asks for fine location once and sends
 * later taps to app settings, while every other id shows the settings snackbar.
 */
package unnamed

import android.Manifest
import android.view.View

class PermissionRequestClickListener(
    @JvmField val host: LocationPermissionFragment<*>,
    @JvmField val caseId: Int,
) : View.OnClickListener {

    companion object {
        private const val ACCESS_FINE = Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                if (host.getPermissionState().wasPermissionRequested(ACCESS_FINE)) {
                    host.openAppSettings()
                } else {
                    // The permission is marked before the request, so the next tap takes the
                    // settings path; 1000 is the request code the result comes back with.
                    host.getPermissionState().markPermissionRequested(ACCESS_FINE)
                    host.requestPermissions(arrayOf(ACCESS_FINE), 1000)
                }
            }
            else -> {
                host.showSettingsRequiredSnackbar()
            }
        }
    }
}
