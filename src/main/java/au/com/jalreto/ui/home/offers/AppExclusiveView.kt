/*
 * Shows the app-exclusive banner, switching between a loading placeholder and its final styling by
 * whether update receives a LoadingOffer. While loading, both text views get transparent text
 * under a loading drawable set as foreground, and the detail's animation starts after a 500 ms
 * delay. Any other offer removes the foregrounds, restores a white title and red detail and stops
 * both animations. Only the offer's type is read; none of its content is bound here.
 */
package au.com.jalreto.ui.home.offers

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutAppExclusiveBinding
import au.com.jalreto.domain.models.offers.LoadingOffer
import au.com.jalreto.domain.models.offers.Offer
import unnamed.DataBinderMapperHolder
import unnamed.loadDrawable
import unnamed.startLoadingAnimation
import unnamed.stopLoadingAnimation

class AppExclusiveView : OfferView {

    lateinit var viewBinding: LayoutAppExclusiveBinding

    /**
     * The shorter constructors chain through this(...), defaulting attrs to null and defStyleAttr
     * to 0.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        initWith(context)
    }

    private fun initWith(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates straight into this view, keeping the binding for update.
        viewBinding = DataBinderMapperHolder.inflate(layoutInflater, R.layout.layout_app_exclusive, this, true)
    }

    override fun update(offer: Offer, itemPosition: Int) {
        if (offer is LoadingOffer) {
            // The same drawable object becomes the foreground of both text views.
            val loadingDrawable = loadDrawable(R.drawable.ic_loading, this@AppExclusiveView)
            // Transparent text keeps each view's size while hiding its content behind the
            // placeholder.
            viewBinding.appExclusiveTitleTextView.setTextColor(Color.TRANSPARENT)
            viewBinding.appExclusiveDetailTextView.setTextColor(Color.TRANSPARENT)
            viewBinding.appExclusiveTitleTextView.foreground = loadingDrawable
            viewBinding.appExclusiveDetailTextView.foreground = loadingDrawable
            viewBinding.appExclusiveTitleTextView.startLoadingAnimation()
            // The 500 ms delay staggers the detail's shimmer after the title's.
            startLoadingAnimation(viewBinding.appExclusiveDetailTextView, 500L)
        } else {
            // Foregrounds must be cleared because this view may have shown the loading state
            // before.
            viewBinding.appExclusiveTitleTextView.foreground = null
            viewBinding.appExclusiveDetailTextView.foreground = null
            viewBinding.appExclusiveTitleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))
            viewBinding.appExclusiveDetailTextView.setTextColor(ContextCompat.getColor(context, R.color.red))
            viewBinding.appExclusiveTitleTextView.stopLoadingAnimation()
            viewBinding.appExclusiveDetailTextView.stopLoadingAnimation()
            // Drops only the detail's delayed start posted above; other views' pending work on the
            // window's handler stays.
            cancelLoadingAnimation()
        }
    }
}
