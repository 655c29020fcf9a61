package unnamed

import au.com.jalreto.domain.models.offers.Offer

object ViewBackgrounds {
    /**
     * The badge background applies to a highlighted (loading) offer only.
     */
    @JvmStatic
    fun shouldApply(offer: Offer?): Boolean = CameraStateUtils.isHighlighted(offer)
}
