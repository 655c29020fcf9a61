/*
 * Closes reward screens when a view is clicked, and the typeOfStuff value picks how many screens
 * are closed.
 */
package unnamed

import android.view.View
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment

class OfferRewardClickListener(
    private val fragment: OfferRewardDetailsFragment,
    private val typeOfStuff: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // For example, 0 closes only the details fragment, while any other value also closes the
        // reward selection fragment behind it.
        when (typeOfStuff) {
            0 -> {
                FragmentUtils.closeFragment(fragment, "OfferRewardDetailsFragment")
            }
            else -> {
                // Close
                FragmentUtils.closeFragment(fragment, "OfferRewardDetailsFragment")
                FragmentUtils.closeFragment(fragment, "RewardSelectionFragment")
            }
        }
    }

}
