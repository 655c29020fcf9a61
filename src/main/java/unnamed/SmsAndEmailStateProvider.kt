/*
 * Returns either the action bar state for the SMS and email screen or the fragment's view model
 * factory. The kind fixed at construction picks which one.
 */
package unnamed

import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.settings.account.smsandemail.SmsAndEmailFragment
import au.com.jalreto.R

class SmsAndEmailStateProvider(private val owner: SmsAndEmailFragment, private val kind: Int) {
        operator fun invoke(): Any =
            when (kind) {
                // Kind 0 builds an action bar titled from the string resource, with a Dismiss
                // cancel action. Every other kind returns the factory.
                0 -> {
                    val title = owner.getString(R.string.title_sms_and_email)
                    ActionBarState(true, true, title, cancelAction = ActionBarAction(CtaAction.Dismiss))
                }
                else -> owner.viewModelFactory
            }
    }
