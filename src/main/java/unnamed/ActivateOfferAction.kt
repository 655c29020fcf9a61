package unnamed

import androidx.lifecycle.LiveDataScope
import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.domain.models.offers.Offer
import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * The block of the offer details' activation state: it activates the offer and emits each result
 * of the activation as it comes.
 */
class ActivateOfferAction(
    private val homeViewModel: HomeViewModel,
    private val offer: GenericOffer,
    completion: Continuation<Unit>?
) : suspend (LiveDataScope<ResultWrapper<Offer>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<ResultWrapper<Offer>>) {
        for (result in homeViewModel.activateOfferUseCase.activateOffers(arrayOf(offer))) {
            scope.emit(result)
        }
    }
}
