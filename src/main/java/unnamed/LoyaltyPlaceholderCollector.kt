/*
 * Turns a loading result with nothing to show into one placeholder loyalty offer, and filters
 * every other result to ready loyalty offers before emitting it.
 */
package unnamed

import au.com.jalreto.domain.models.offers.LoyaltyLoadingOffer

internal suspend fun collectLoyaltyPlaceholder(
    collector: Continuation2<ResultWrapper<*>>,
    source: ResultWrapper<*>
) {
    // A null value counts as empty.
    val hasItems = (source.value as Collection<*>?)?.isNotEmpty() == true
    val displaySource = if (source is LoadingResult<*> && !hasItems) {
        LoadingResult(listOf(LoyaltyLoadingOffer(0L)))
    } else {
        source.filterReady(OfferResultMappers.loyaltyOffers)
    }
    collector.emit(displaySource)
}
