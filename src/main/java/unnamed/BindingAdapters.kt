package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.uicomponent.base.SvButton
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView

object BindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = ViewBindingAdapter.setVisible(view, visible)

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) =
        ViewBindingAdapter.loadImage(view, url, placeholder, error)

    @JvmStatic
    fun setLoading(button: SvButton, isLoading: Boolean?, lightSpinner: Boolean?) =
        ButtonBindings.setLoading(button, isLoading, lightSpinner)

    @JvmStatic
    fun bindOfferDesc(view: SvTextView, offer: Offer?) = AppBindings.bindDescription(view, offer)

    @JvmStatic
    fun bindOfferImage(view: SvImageView, offer: Offer?, offerFallbackImg: Drawable?, bkg: Drawable?) =
        AppBindings.bindImage(view, offer, offerFallbackImg, bkg)

    @JvmStatic
    fun bindOfferTitle(view: SvTextView, offer: Offer?) = AppBindings.bindTitle(view, offer)

    @JvmStatic
    fun showsTermsBadge(offer: Offer?): Boolean = CameraStateUtils.isHighlighted(offer)

    @JvmStatic
    fun getDrawable(view: View, resId: Int): Drawable? = LiveDataConverter.getDrawable(view.context, resId)
}
