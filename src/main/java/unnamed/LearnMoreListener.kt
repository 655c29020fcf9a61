package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import au.com.jalreto.ui.home.mco.registration.McoRegistrationFragment

/**
 * "Learn more" of the Pay & Go data collection dialog: closes the dialog and opens the privacy
 * policy in the browser.
 */
class LearnMoreListener(
    private val dialog: CustomDialogFragment,
    private val fragment: McoRegistrationFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://m.store.example/mobile-privacy-policy")))
    }
}
