/*
 * Binding helpers that fill an offer card's text and image views from an Offer. A loading offer
 * gets a placeholder background and no content. A GenericOffer clears the background and shows its
 * title, description or image. Any other offer leaves the view unchanged.
 */
@file:JvmName("OfferBindingsKt")

package unnamed

import android.graphics.drawable.Drawable
import au.com.jalreto.R
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.uicomponent.base.SvImageView
import au.com.jalreto.uicomponent.base.SvTextView
import kotlin.random.Random

/**
 * Shows the description once loaded; while loading, only the rounded accent shape is shown.
 */
fun SvTextView.bindDescription(offer: Offer) {
    val context = this.context
    if (offer.isLoadingOffer) {
        this.background = context.getDrawable(R.drawable.shp_rounded_solid_15_accent_fill_bkg)
    } else if (offer is GenericOffer) {
        this.setBackground(null)
        this.text = offer.desc
    }
}

fun SvImageView.bindImage(
    offer: Offer,
    offerFallbackImg: Drawable? = null,
    bkg: Drawable? = null
) {
    val context = this.context
    if (offer.isLoadingOffer) {
        // A caller-supplied bkg replaces the default rectangle placeholder.
        this.setBackground(bkg ?: context.getDrawable(R.drawable.shp_rectangle_default_bkg_asset))
    } else if (offer is GenericOffer) {
        this.setBackground(null)
        // Without a given fallback, one of the bundled fallback images is picked at random
        val fallbackImg = offerFallbackImg ?: context.getDrawable(
            context.resources.getIdentifier(
                "img_offer_fallback_${Random.nextInt(1, 5)}", "drawable", context.packageName
            )
        )
        // An empty URL shows the fallback image directly, with no load attempted.
        if (offer.imgUrl.isEmpty()) {
            this.setImageDrawable(fallbackImg)
        } else {
            // The same bkg-or-default rule as the loading state picks the placeholder handed to
            // loadImage.
            val placeholder = bkg ?: context.getDrawable(R.drawable.shp_rectangle_default_bkg_asset)
            // loadImage gets the URL together with both the placeholder and the fallback drawable.
            ViewBindingAdapter.loadImage(this, offer.imgUrl, placeholder!!, fallbackImg!!)
        }
    }
}

/**
 * Mirrors bindDescription but shows the offer's title.
 */
fun SvTextView.bindTitle(offer: Offer) {
    val context = this.context
    if (offer.isLoadingOffer) {
        this.background = context.getDrawable(R.drawable.shp_rounded_solid_15_accent_fill_bkg)
    } else if (offer is GenericOffer) {
        this.setBackground(null)
        this.text = offer.title
    }
}
