/*
 * Dismisses the held dialog on every click, whatever the index. The index only picks which
 * fragment's static field is read first: 0 to 5 map to specific fragments, and any other value
 * falls to TermsCondFragment. Each read value goes into a local.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.fuels.FuelPriceFragment
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import au.com.jalreto.ui.home.settings.account.CorporateLinkFragment
import au.com.jalreto.ui.home.settings.feedback.FeedbackFragment
import au.com.jalreto.ui.start.termsconds.TermsCondFragment

class FragmentDismissClickListener(
    val dialog: CustomDialogFragment,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Indexes 3 and 4 read the same CorporateLinkFragment.defaultValue, and every branch ends
        // with the same dismiss call.
        when (index) {
            0 -> {
                val defaultValue = FuelPriceFragment.defaultValue
                dialog.dismiss()
            }
            1 -> {
                val defaultIndex = McoRegistrationFragment.DEFAULT_INDEX
                dialog.dismiss()
            }
            2 -> {
                val defaultValue = AccountAndSettingsFragment.defaultValue
                dialog.dismiss()
            }
            3 -> {
                val defaultValue = CorporateLinkFragment.defaultValue
                dialog.dismiss()
            }
            4 -> {
                val defaultValue = CorporateLinkFragment.defaultValue
                dialog.dismiss()
            }
            5 -> {
                val storagePermissions = FeedbackFragment.storagePermissions
                dialog.dismiss()
            }
            else -> {
                // Any index outside 0 to 5, including negatives, lands here.
                val defaultValue = TermsCondFragment.defaultValue
                dialog.dismiss()
            }
        }
    }
}
