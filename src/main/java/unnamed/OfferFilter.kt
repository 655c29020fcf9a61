/*
 * Turns one class into several single-argument functions, chosen by the kind given to the
 * constructor, with one shared instance for each kind from 0 to 14 in the companion object. invoke
 * casts its argument to what that kind expects and routes it. Some kinds filter a nullable offer
 * list by subtype. Some wrap a result in a block run through wrapErrorsAndLog. The rest return
 * Unit, a profile's visit count or a first name.
 */
package unnamed

import au.com.jalreto.domain.models.offers.BasicOffer
import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.domain.models.offers.LoyaltyOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.domain.models.offers.PromotionOffer
import au.com.jalreto.domain.models.offers.ReadyOffer
import au.com.jalreto.domain.models.users.UserProfile

import kotlin.jvm.internal.Lambda

class OfferFilter(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Kinds 2, 4, 9 and 11 pass the background context and 2, and kind 6 passes a null context and
   * 3. Every other kind, 13 included, uses the loyalty-offer block.
   */
  fun mapResult(r: ResultWrapper<*, *>): MaybeRunJob = when (kind) {
    2 -> wrapErrorsAndLog(CoroutineContexts.background, BasicOfferResultBlock(r, null), 2)
    4 -> wrapErrorsAndLog(CoroutineContexts.background, BonusOfferResultBlock(r, null), 2)
    6 -> wrapErrorsAndLog(null, LoyaltyBonusResultBlock(r, null), 3)
    9 -> wrapErrorsAndLog(CoroutineContexts.background, PromotionOfferResultBlock(r, null), 2)
    11 -> wrapErrorsAndLog(CoroutineContexts.background, ReadyOfferResultBlock(r, null), 2)
    else -> wrapErrorsAndLog(CoroutineContexts.background, LoyaltyOfferResultBlock(r, null), 2)
  }

  /**
   * A null list gives null, not an empty list. Each call builds a new ArrayList in input order.
   * Kind 5 yields a list typed as LoyaltyOffer, while every other kind, 12 included, keeps only
   * LoyaltyOffer items in an Offer-typed list.
   */
  fun filterOffers(offers: List<Offer>?): ArrayList<out Offer>? = when (kind) {
    1 -> offers?.filterTo(ArrayList<Offer>()) { it is BasicOffer }
    3 -> offers?.filterTo(ArrayList<Offer>()) { it is BonusOffer }
    5 -> offers?.filterIsInstanceTo<LoyaltyOffer, ArrayList<LoyaltyOffer>>(ArrayList())
    8 -> offers?.filterTo(ArrayList<Offer>()) { it is PromotionOffer }
    10 -> offers?.filterTo(ArrayList<Offer>()) { it is ReadyOffer }
    else -> offers?.filterTo(ArrayList<Offer>()) { it is LoyaltyOffer }
  }

  /**
   * Each cast uses as, so an argument of the wrong type throws ClassCastException. Any kind above
   * 13 reads a first name from the result's success value, giving an empty string when that is
   * null.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> Unit
    1 -> filterOffers(p1 as List<Offer>?)
    2 -> mapResult(p1 as ResultWrapper<*, *>)
    3 -> filterOffers(p1 as List<Offer>?)
    4 -> mapResult(p1 as ResultWrapper<*, *>)
    5 -> filterOffers(p1 as List<Offer>?)
    6 -> mapResult(p1 as ResultWrapper<*, *>)
    // A null profile yields 0.
    7 -> (p1 as UserProfile?)?.loyaltyVisits ?: 0
    8 -> filterOffers(p1 as List<Offer>?)
    9 -> mapResult(p1 as ResultWrapper<*, *>)
    10 -> filterOffers(p1 as List<Offer>?)
    11 -> mapResult(p1 as ResultWrapper<*, *>)
    12 -> filterOffers(p1 as List<Offer>?)
    13 -> mapResult(p1 as ResultWrapper<*, *>)
    else -> {
      val result = p1 as ResultWrapper<*, *>
      (result.success as UserProfile?)?.firstName ?: ""
    }
  }

  companion object {
    @JvmField val NOOP_ACTION = OfferFilter(0)
    @JvmField val BASIC_FILTER = OfferFilter(1)
    @JvmField val RESULT_MAPPER_2 = OfferFilter(2)
    @JvmField val BONUS_FILTER = OfferFilter(3)
    @JvmField val RESULT_MAPPER_4 = OfferFilter(4)
    @JvmField val LOYALTY_FILTER = OfferFilter(5)
    @JvmField val RESULT_MAPPER_6 = OfferFilter(6)
    @JvmField val LOYALTY_VISITS = OfferFilter(7)
    @JvmField val PROMOTION_FILTER = OfferFilter(8)
    @JvmField val RESULT_MAPPER_9 = OfferFilter(9)
    @JvmField val READY_FILTER = OfferFilter(10)
    @JvmField val RESULT_MAPPER_11 = OfferFilter(11)
    @JvmField val LOYALTY_FILTER_12 = OfferFilter(12)
    @JvmField val RESULT_MAPPER_13 = OfferFilter(13)
    @JvmField val FIRST_NAME_GETTER = OfferFilter(14)
  }
}
