/*
 * A zero-argument supplier for HelpAndSupportFragment whose result depends on kind. Kind 0 builds
 * an ActionBarState titled with the manage-favourites string and a Dismiss cancel action. Kind 1
 * formats the version_code string with a fixed version name. Any other kind returns the fragment's
 * viewModelFactory.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.settings.helpandsupport.HelpAndSupportFragment

internal class HelpAndSupportProvider(private val fragment: HelpAndSupportFragment, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val title: String = fragment.getString(R.string.manage_favourites_modal)
                val mainAction: CtaAction = CtaAction.Dismiss
                return ActionBarState(true,
                        true,
                        title,
                        cancelAction = ActionBarAction(mainAction))
            }
            1 -> {
                return fragment.getString(R.string.version_code, "2.58.0.63832")
            }
            else -> {
                return fragment.viewModelFactory
            }
        }
    }
}
