package unnamed

import au.com.jalreto.domain.models.offers.GenericOffer

/**
 * The offers a screen lists, in their order.
 */
class OfferGrid(val currentList: List<GenericOffer>)
