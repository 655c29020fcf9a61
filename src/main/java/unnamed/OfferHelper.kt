package unnamed

import au.com.jalreto.domain.models.offers.LoadingOffer
import au.com.jalreto.domain.models.offers.Offer

/**
 * Tells the placeholder offers shown while loading from the real ones.
 */
object OfferHelper {

    @JvmStatic
    fun isLoadingPlaceholder(offer: Offer): Boolean = offer is LoadingOffer

    @JvmStatic
    fun isLoading(offer: Offer): Boolean = offer is LoadingOffer
}
