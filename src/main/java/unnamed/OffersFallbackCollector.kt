/*
 * Emits one value: a placeholder loading result when offers are still loading with no data,
 * otherwise the offers filtered to promotions.
 */
package unnamed

import au.com.jalreto.domain.models.offers.PromoLoadingOffer
import kotlinx.coroutines.flow.FlowCollector

class OffersFallbackCollector(private val offers: ResultWrapper) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val data = offers.data as Collection<*>?
        val isEmpty = data == null || data.isEmpty()
        val result: ResultWrapper
        // While still loading without any offers, show a single placeholder offer
        if (offers is LoadingResult && isEmpty) {
            result = LoadingResult(listOf(PromoLoadingOffer(0L)), 6)
        } else {
            result = BindingAdapterHelper.applyFilter(offers, OfferFilter.PROMOTION_FILTER)
        }

        collector.emit(result)
    }
}
