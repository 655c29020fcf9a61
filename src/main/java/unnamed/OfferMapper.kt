/*
 * Either tests whether an offer is still active or turns it into a domain offer, depending on the
 * id given at construction. Both branches cast the input to SvOffers and measure against the same
 * currentTime captured by the instance.
 */
package unnamed

import au.com.jalreto.data.models.offers.SvOffers
import au.com.jalreto.domain.models.offers.BasicOffer
import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.LoyaltyOffer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import java.util.Date
import java.util.concurrent.TimeUnit

class OfferMapper(
    private val offerHelper: OffersViewModel,
    private val currentTime: Date,
    private val id: Int
) : (Any) -> Any? {

    override fun invoke(svOffer: Any): Any? {
        return when (id) {
            0 -> {
                svOffer as SvOffers
                val endDate = svOffer.endDate
                // DAYS.convert truncates toward zero: an end date 12 hours past gives 0 days, not
                // -1, so the after() test is also needed. A null endDate throws at !!.
                val activeDays = TimeUnit.DAYS.convert(endDate!!.time - currentTime.time, TimeUnit.MILLISECONDS)
                !(activeDays < 0 || currentTime.after(endDate))
            }
            else -> {
                svOffer as SvOffers
                // The countdown text is computed once and shared by whichever offer type is built.
                val displayDate = offerHelper.offerDateFormatter.formatCountdown(currentTime, svOffer.endDate)
                // Type strings match exactly; any other value, including a different case, becomes
                // a BasicOffer, and null terms become an empty string.
                val offer: GenericOffer = when (svOffer.type) {
                    "Promotion" -> PromotionOffer(svOffer.id, svOffer.propositionId, svOffer.activated, svOffer.title, svOffer.description, displayDate, svOffer.image, svOffer.price, svOffer.endDate, svOffer.termsConditions ?: "")
                    "Ready" -> ReadyOffer(svOffer.id, svOffer.propositionId, svOffer.activated, svOffer.title, svOffer.description, displayDate, svOffer.image, svOffer.price, svOffer.endDate, svOffer.termsConditions ?: "")
                    "Loyalty" -> LoyaltyOffer(svOffer.id, svOffer.propositionId, svOffer.activated, svOffer.title, svOffer.description, displayDate, svOffer.image, svOffer.price, svOffer.endDate, svOffer.termsConditions ?: "")
                    "Bonus" -> BonusOffer(svOffer.id, svOffer.propositionId, svOffer.activated, svOffer.title, svOffer.description, displayDate, svOffer.image, svOffer.price, svOffer.endDate, svOffer.termsConditions ?: "")
                    else -> BasicOffer(svOffer.id, svOffer.propositionId, svOffer.activated, svOffer.title, svOffer.description, displayDate, svOffer.image, svOffer.price, svOffer.endDate, svOffer.termsConditions ?: "")
                }
                offer
            }
        }
    }
}
