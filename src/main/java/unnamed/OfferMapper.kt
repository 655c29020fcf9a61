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

    override fun invoke(p1: Any): Any? {
        return when (id) {
            0 -> {
                p1 as SvOffers
                val endDate = p1.endDate
                // TimeUnit conversion truncates toward zero, so 12 hours either side of endDate
                // gives 0 days. after() is what drops the already expired case. A null endDate
                // throws.
                val activeDays = TimeUnit.DAYS.convert(endDate!!.time - currentTime.time, TimeUnit.MILLISECONDS)
                // True keeps the offer: an endDate equal to currentTime still counts as active.
                !(activeDays < 0 || currentTime.after(endDate))
            }
            else -> {
                p1 as SvOffers
                val displayDate = offerHelper.offerDateFormatter.formatCountdown(currentTime, p1.endDate)
                // Type matching is exact and case-sensitive. Unknown types become BasicOffer, and
                // null termsConditions becomes an empty string.
                val offer: GenericOffer = when (p1.type) {
                    "Promotion" -> PromotionOffer(p1.id, p1.propositionId, p1.activated, p1.title, p1.description, displayDate, p1.image, p1.price, p1.endDate, p1.termsConditions ?: "")
                    "Ready" -> ReadyOffer(p1.id, p1.propositionId, p1.activated, p1.title, p1.description, displayDate, p1.image, p1.price, p1.endDate, p1.termsConditions ?: "")
                    "Loyalty" -> LoyaltyOffer(p1.id, p1.propositionId, p1.activated, p1.title, p1.description, displayDate, p1.image, p1.price, p1.endDate, p1.termsConditions ?: "")
                    "Bonus" -> BonusOffer(p1.id, p1.propositionId, p1.activated, p1.title, p1.description, displayDate, p1.image, p1.price, p1.endDate, p1.termsConditions ?: "")
                    else -> BasicOffer(p1.id, p1.propositionId, p1.activated, p1.title, p1.description, displayDate, p1.image, p1.price, p1.endDate, p1.termsConditions ?: "")
                }
                offer
            }
        }
    }
}
