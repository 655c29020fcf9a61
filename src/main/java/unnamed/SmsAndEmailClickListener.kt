/*
 * Handles clicks on the SMS and email settings screen. Index 0 launches a state refresh, and any
 * other index launches a contact-support send. Each runs in the view model's scope, so it outlives
 * the click and is cancelled when the view model is cleared.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.jalreto.ui.home.settings.account.smsandemail.SmsAndEmailFragment
import kotlinx.coroutines.launch

class SmsAndEmailClickListener(
    private val fragment: SmsAndEmailFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { RefreshStateLambda(viewModel).invoke(this) }
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { ContactSupportSendCoroutine(viewModel).send() }
            }
        }
    }
}
