/*
 * Offer view for reward items that inflates its reward item layout into itself when it is built.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import au.com.jalreto.R
import au.com.jalreto.databinding.ViewRewardItemBinding
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.offers.OfferView

class RewardOfferView : OfferView {
    val columns = 4

    lateinit var viewBinding: ViewRewardItemBinding

    constructor(context: Context) : this(context, 0)
    constructor(context: Context, defStyleAttr: Int) : this(context, null)
    /**
     * Every constructor ends here. The one-argument form passes 0, which forwards null attrs, and
     * the base is always built with null attrs and style 0; the inflated layout is attached as
     * this view's child.
     */
    constructor(context: Context, attrs: Any?) : super(context, null, 0) {
        viewBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_reward_item, this, true)
    }

    // Reward items bind nothing from the offer.
    override fun update(offer: Offer, index: Int) {
    }


}
