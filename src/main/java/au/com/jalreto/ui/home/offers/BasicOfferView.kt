/*
 * Draws a general offer card whose data-bound layout is inflated from each constructor and whose
 * update binds any Offer. A loading offer starts placeholder animations on the image, title,
 * description, info text and terms icon, staggering the text views by 166, 250 and 500 ms and
 * swapping the terms icon for the loading drawable. A loaded offer cancels pending animation work
 * and wires the card and terms clicks, which tag the clicked view with the bound offer before
 * forwarding to onOfferCardClickListener.
 */
package au.com.jalreto.ui.home.offers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutBasicOfferBinding
import au.com.jalreto.domain.models.offers.Offer
import unnamed.DataBinderMapperHolder
import unnamed.isLoadingOffer
import unnamed.loadDrawable

class BasicOfferView : OfferView {
    var onOfferCardClickListener: View.OnClickListener? = null

    lateinit var viewBinding: LayoutBasicOfferBinding

    /**
     * Each constructor calls initWith in its own body, so the layout is inflated once whichever
     * one runs.
     */
    constructor(context: Context) : super(context) {
        initWith(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initWith(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initWith(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initWith(context)
    }

    private fun initWith(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DataBinderMapperHolder.inflate(layoutInflater, R.layout.layout_basic_offer, this, true)
    }

    private fun onOfferTcInfoClick(view: View) {
        // The listener recovers the clicked offer from the view's tag.
        view.tag = viewBinding.offer
        onOfferCardClickListener?.onClick(view)
    }

    private fun onOfferCardClick(view: View) {
        view.tag = viewBinding.offer
        onOfferCardClickListener?.onClick(view)
    }

    override fun update(offer: Offer, itemPosition: Int) {
        // The offer is bound before the branch, so loading placeholders also reach the layout's
        // bindings.
        viewBinding.offer = offer
        if (offer.isLoadingOffer) {
            startLoadingAnimation(viewBinding.offerImage)
            startLoadingAnimation(viewBinding.offerTitleText, 166L)
            startLoadingAnimation(viewBinding.offerDescText, 250L)
            startLoadingAnimation(viewBinding.offerInfoText, 500L)
            // The terms icon shows the loading drawable while the offer loads.
            viewBinding.offerTcInfoImage.setImageDrawable(loadDrawable(R.drawable.ic_loading, this@BasicOfferView))
            startLoadingAnimation(viewBinding.offerTcInfoImage)
        } else {
            // Drops animation work still pending from an earlier loading update before the loaded
            // state is shown.
            cancelLoadingAnimation()
            // Click handlers are attached only once the offer has loaded.
            viewBinding.offerContainerCard.setOnClickListener { onOfferCardClick(it) }
            viewBinding.offerTcInfoContainer.setOnClickListener { onOfferTcInfoClick(it)}
        }
    }
}
