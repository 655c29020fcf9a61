/*
 * Runs one of two actions for an offer reward details fragment. Kind 0 fills the title and
 * description with the ten percent discount text, hides the terms text and returns Unit; any other
 * kind returns the fragment's view model factory.
 */
package unnamed

import android.view.View
import au.com.jalreto.R
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment

class RewardDetailsInitializer(
    val fragment: OfferRewardDetailsFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                fragment.viewBinding.rewardDetailsTitle.text = fragment.getString(R.string.reward_details_title_ten_percent_discount)
                fragment.viewBinding.rewardDetailsDesc.text = fragment.getString(R.string.reward_details_desc_ten_percent_discount)
                fragment.viewBinding.rewardDetailsTncText.visibility = View.GONE
                Unit
            }

            else -> fragment.viewModelFactory
        }
}
