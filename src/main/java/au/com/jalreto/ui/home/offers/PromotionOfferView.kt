/*
 * Shows a promotion offer through a data-bound layout that each constructor inflates into this
 * view, so every construction path has a binding before update runs. Each update binds the offer,
 * then starts the loading animation while the offer is a loading placeholder and cancels it
 * otherwise.
 */
package au.com.jalreto.ui.home.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutPromotionOfferBinding
import au.com.jalreto.domain.models.offers.Offer

import androidx.databinding.DataBindingUtil
import unnamed.OfferHelper

class PromotionOfferView : OfferView {

    lateinit var viewBinding: LayoutPromotionOfferBinding

    constructor(context: Context) : super(context) {
        initWith(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWith(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWith(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initWith(context)
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's root becomes a child of this view,
     * and keeps the binding in the lateinit field that update relies on.
     */
    private fun initWith(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.layout_promotion_offer, this, true)
    }

    /**
     * Binds the offer first, then chooses the animation, so the placeholder's bound fields are in
     * place while the animation is running.
     */
    override fun update(offer: Offer, itemPosition: Int) {
        viewBinding.offer = offer

        if (OfferHelper.isLoadingPlaceholder(offer)) {
            startLoadingAnimation(this)
        } else {
            cancelLoadingAnimation()
        }
    }
}
