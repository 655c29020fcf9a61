/*
 * Callback contract for offer clicks: generic offer details, ready-offer reward details with
 * position and count, or a generic offer's terms.
 */
package au.com.jalreto.ui.home.offers

import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.ReadyOffer

interface OnOfferClickListener {
    fun displayOfferDetails(offer: GenericOffer, offerIndex: Int, offerCount: Int)
    fun displayRewardDetails(offer: ReadyOffer, offerIndex: Int, offerCount: Int)

    fun onTermsCondClicked(offer: GenericOffer)

}
