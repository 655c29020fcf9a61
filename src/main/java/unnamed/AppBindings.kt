package unnamed

import android.graphics.drawable.Drawable
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView

object AppBindings {
    @JvmStatic
    fun bindDescription(view: SvTextView, offer: Offer?) {
        if (offer != null) {
            view.bindDescription(offer)
        }
    }

    @JvmStatic
    fun bindImage(view: SvImageView, offer: Offer?, offerFallbackImg: Drawable?, bkg: Drawable?) {
        if (offer != null) {
            view.bindImage(offer, offerFallbackImg, bkg)
        }
    }

    @JvmStatic
    fun bindTitle(view: SvTextView, offer: Offer?) {
        if (offer != null) {
            view.bindTitle(offer)
        }
    }
}
