/*
 * Renders a ready reward card in the offers list: each instance inflates its data-bound layout
 * once at construction, and update then binds a ReadyOffer, hides the divider for the first item,
 * fills the countdown text and wires clicks. The card and the terms-info container both tag the
 * clicked view with the bound reward and forward to the single onRewardCardClickListener, so that
 * listener reads the reward from view.tag.
 */
package au.com.jalreto.ui.home.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutActiveRewardBinding
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.ReadyOffer
import unnamed.DataBinderMapperHolder
import unnamed.DateCountdownFormatter
import unnamed.SvColorScheme
import unnamed.fromHtmlToText
import java.util.Date

class ActiveRewardsView : OfferView {

    var onRewardCardClickListener: View.OnClickListener? = null

    lateinit var viewBinding: LayoutActiveRewardBinding

    /**
     * Property initializers run after the super constructor, so context is already set here.
     */
    private val offerDateFormatter = DateCountdownFormatter(SvColorScheme(context))

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * With only secondary constructors, this block runs after the super call of whichever one is
     * used.
     */
    init {
        initWith(context)
    }

    private fun initWith(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaches the inflated layout to this view as its root's child and keeps the binding for
        // update.
        viewBinding = DataBinderMapperHolder.inflate(layoutInflater, R.layout.layout_active_reward, this, true)
    }

    private fun onRewardCardClick(view: View) {
        // Handing the reward over through the tag lets one listener serve both click targets.
        view.tag = viewBinding.reward
        onRewardCardClickListener?.onClick(view)
    }

    private fun onRewardTcInfoClick(view: View) {
        view.tag = viewBinding.reward
        onRewardCardClickListener?.onClick(view)
    }

    override fun update(offer: Offer, itemPosition: Int) {
        // Any offer that is not a ReadyOffer makes this cast throw ClassCastException.
        val rewardOffer = offer as ReadyOffer

        viewBinding.reward = rewardOffer
        // The visibility is set in both branches because the same view can be updated again for
        // another position.
        if (itemPosition == 0) {
            viewBinding.rewardContainerDivider.visibility = View.GONE
        } else {
            viewBinding.rewardContainerDivider.visibility = View.VISIBLE
        }
        // Counts down from now to the offer's end date, then turns the formatter's HTML into
        // displayable text.
        viewBinding.rewardInfoText.text = fromHtmlToText(offerDateFormatter.formatCountdown(Date(), rewardOffer.endDate))
        viewBinding.rewardContainerCard.setOnClickListener { onRewardCardClick(it) }
        viewBinding.rewardTcInfoContainer.setOnClickListener { onRewardTcInfoClick(it) }
    }
}
