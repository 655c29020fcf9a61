/*
 * Sets the error screen's app bar to GONE when hideAppBar is true; otherwise it is VISIBLE only
 * while the view model reports an active account, and GONE if not.
 */
package unnamed

import android.view.View
import au.com.jalreto.databinding.FragmentErrorBinding
import au.com.jalreto.ui.error.ErrorFragment

suspend fun ErrorFragment.appBarVisibility(hideAppBar: Boolean) {
    val binding = viewBinding as FragmentErrorBinding
    val appBar = binding.errorAppbarLayout
    if (hideAppBar) {
        appBar.visibility = View.GONE
    } else {
        val fragmentViewModel = fragmentViewModel
        val hasAccount = fragmentViewModel.hasActiveAccount()
        appBar.visibility = if (hasAccount) View.VISIBLE else View.GONE
    }
}
