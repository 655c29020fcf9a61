/*
 * Routes a click to one of two fragment actions, using the flags fixed at construction.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.mco.McoOptionsFragment

internal class McoOptionsClickListener(
    private val isLocked: Boolean,
    private val hasCard: Boolean,
    private val fragment: McoOptionsFragment,
): View.OnClickListener {
    override fun onClick(view: View?) {
        when {
            // Only unlocked-with-card shows the dialog; every other combination requests location
            // permission.
            !isLocked && hasCard -> fragment.showCardLockedDialog()
            else -> fragment.requestLocationPermission()
        }
    }
}
