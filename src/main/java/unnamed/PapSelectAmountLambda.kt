/*
 * Zero-argument callback whose kind selects what it does for a PapSelectAmountFragment. Kind 0
 * builds an action bar state with the payment title, up navigation and a dismiss cancel action.
 * Kind 1 and any unlisted kind return the fragment's view model factory, and kind 2 pops the back
 * stack and returns Unit.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.pap.PapSelectAmountFragment

class PapSelectAmountLambda(
    private val fragment: PapSelectAmountFragment,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val title = fragment.getString(R.string.payment)
                return ActionBarState(
                    isTitleEnabled = true,
                    isUpEnabled = true,
                    titleString = title,
                    cancelAction = ActionBarAction(
                        action = CtaAction.Dismiss
                    )
                )
            }

            1 -> {
                return fragment.viewModelFactory
            }

            2 -> {
                fragment.navController.popBackStack()
            }

            else -> {
                return fragment.viewModelFactory
            }
        }
        return Unit
    }
}
