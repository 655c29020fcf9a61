/*
 * Returns a value chosen by modelId. For 0 it builds an action bar state labelled with the close
 * string, whose Dismiss action carries the store id and name, pump number, amount and payment
 * brand from the instructions view model. Any other id returns the fragment's viewModelFactory.
 */
package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.pap.PapInstructionsFragment

class PapInstructionsLambda(val fragment: PapInstructionsFragment, val modelId: Int) : () -> Any? {
    override fun invoke(): Any? =  when (modelId) {
        // A missing pump number becomes "", while a missing store or brand passes null; the view
        // model is fetched again for each field.
        0 -> ActionBarState(
            true,
            true,
            fragment.getString(R.string.close),
            action = ActionBarAction(
                CtaAction.Dismiss,
                    ParcelableFiveStrings(
                        fragment.getInstructionsViewModel().store?.id,
                        fragment.getInstructionsViewModel().store?.name,
                        fragment.getInstructionsViewModel().pumpNumber?.toString() ?: "",
                        fragment.getInstructionsViewModel().amount.toString(),
                        fragment.getInstructionsViewModel().paymentMethod?.brand
                    )
                )
            )
        else -> fragment.viewModelFactory
        }
}
