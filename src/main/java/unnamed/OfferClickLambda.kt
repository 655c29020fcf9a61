package unnamed

import android.view.View
import au.com.jalreto.domain.models.offers.Offer

class OfferClickLambda(
    private val onClick: (Offer) -> Unit,
    private val offer: Offer,
    // Variant index; every variant forwards the offer the same way.
    private val id: Int
) : Function1<View, Unit> {

    /**
     * The clicked view is ignored; only the bound offer is passed on.
     */
    override fun invoke(view: View) {
        onClick(offer)
    }
}
