/*
 * Click handler for a prominent disclosure dialog, where mode picks the outcome. Mode 0 persists
 * and publishes acceptance, requests location and tracks acceptance. Any other mode only tracks
 * rejection, and both paths dismiss the dialog.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.fuels.FuelsFragment

class FuelsDialogClickListener(
    val fragment: FuelsFragment,
    val dialog: ProminentDisclosureDialog,
    val mode: Int
)  : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (fragment.preferences as AppPreferences).putValue(true, "location_pd_accepted")
                fragment.locationAccepted.publish(true)
                fragment.requestLocation()
                fragment.firebaseAnalytics.track(
                    PermissionDisclosureAccepted
                )
                dialog.dismiss()
            }
            else -> {
                fragment.firebaseAnalytics.track(
                    PermissionDisclosureRejected.DEFAULT
                )
                dialog.dismiss()
            }
        }
    }
}
