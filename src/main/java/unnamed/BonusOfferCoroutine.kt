/*
 * Activates a single bonus offer through the view model's use case. For each result the returned
 * sequence yields, it switches to the main dispatcher to pass that result and the offer to
 * bonusOfferUpdate.
 */
package unnamed

import au.com.jalreto.domain.models.offers.BonusOffer
import au.com.jalreto.domain.models.offers.Offer
import kotlinx.coroutines.CoroutineScope

suspend fun BonusOfferCoroutine(viewModel: BonusOfferViewModel, offer: BonusOffer) {
    val offerArray = arrayOf<Offer>(offer)
    val iterator = viewModel.activateOfferUseCase.activateOffers(offerArray).iterator()
    // Each received result is handled on the main dispatcher
    while (iterator.hasNext()) {
        val result = iterator.next() as ResultWrapper<*>
        val coroutineDispatcher = CoroutineDispatchers.main
        val callbackLambda: suspend CoroutineScope.() -> Unit = { viewModel.bonusOfferUpdate(result, offer) }
        CoroutineLauncher.withContext(coroutineDispatcher, callbackLambda)
    }
}
