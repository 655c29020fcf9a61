/*
 * Reacts to LiveData changes for the Velocity settings screen, and typeOfStuff picks the
 * behaviour. It can show the delink dialog, open a URL in an external app, or navigate to the
 * delink or link flow. Any value other than 0 to 3 is ignored.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import au.com.jalreto.R
import au.com.jalreto.ui.home.settings.velocity.VelocityFragment

class VelocityObserver(
    private val fragment: VelocityFragment,
    private val typeOfStuff: Int
) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (typeOfStuff) {
            0 -> {
                // Each branch casts the value to the type it expects, so a mismatched value throws
                // ClassCastException.
                val value = value as Boolean
                if (value) {
                    fragment.showDelinkDialog()
                }
            }
            1 -> {
                val value = value as String
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                // The intent is launched only when at least one activity can handle it, which
                // avoids ActivityNotFoundException. Otherwise an alert with an OK button is shown.
                if (fragment.requireContext().packageManager.queryIntentActivities(browserIntent, 0).size >= 1) {
                    fragment.startActivity(browserIntent)
                } else {
                    AlertDialogBuilder(fragment.requireContext()).create()
                        .apply {
                            setTitle(R.string.unable_to_open_link)
                            setMessage(fragment.getString(R.string.not_app_to_open_link))
                            // -1 is the positive button
                            setButton(
                                -1,
                                fragment.getString(R.string.general_ok),
                                DefaultClickListener(17)
                            )
                        }
                        .show()
                }
            }
            2 -> {
                val value = value as String
                val direction = DelinkVelocity("velocity-delink", value, null)
                // The navigation bar is hidden before navigating to the full-screen delink flow.
                fragment.homeViewModelProvider.setNavigationBarVisible(false)
                fragment.navigate(direction)
            }
            3 -> {
                val sessionId = value as String
                // Mirrors case 2, but passes the session ID to the link flow.
                val direction = LinkVelocityDirections("velocity-link", sessionId, null)
                fragment.homeViewModelProvider.setNavigationBarVisible(false)
                fragment.navigate(direction)
            }
        }
    }
}
