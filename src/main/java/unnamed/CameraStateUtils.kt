package unnamed

import au.com.jalreto.domain.models.offers.Offer

object CameraStateUtils {
    /**
     * A loading offer is shown highlighted, as a placeholder without text.
     */
    @JvmStatic
    fun isHighlighted(offer: Offer?): Boolean = offer?.isLoadingOffer == true
}
