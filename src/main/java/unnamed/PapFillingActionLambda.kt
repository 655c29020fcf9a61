/*
 * Maps an integer action code to one value of type Any: an action bar state, the view model
 * factory, a click listener, or Unit after the cancel check. Codes outside 0 to 3 also return the
 * factory.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.pap.PapStartFillingFragment

/**
 * Actions of the fill screen, selected by [action].
 */
internal fun PapStartFillingFragment.actionLambda(action: Int): Any =
    when (action) {
        0 -> ActionBarState(
            false,
            false,
            getString(R.string.menu_home)
        )
        1 -> viewModelFactory
        2 -> {
            // Any nonzero transaction state shows the cannot-cancel dialog, and zero shows
            // nothing.
            if (uberStarter.transactionState.value != 0) {
                // CAN'T CANCEL YOUR TRANSACTION PROCESS CANNOT BE CANCELLED
                unableToCancelPapTransactionDialogFactory
                    .create(requireActivity())
                    .show(childFragmentManager, "UnableToCancelPapTransaction")
            }
            Unit
        }
        3 -> ClickableListener(this)
        else -> viewModelFactory
    }
