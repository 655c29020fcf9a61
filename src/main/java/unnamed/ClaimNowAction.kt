package unnamed

import au.com.jalreto.domain.models.offers.GenericOffer
import au.com.jalreto.ui.home.loyalty.rewardselection.OfferRewardDetailsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The "claim now" button of a reward: the reward is activated, and once the server has accepted
 * it the claim dialog is shown. A failure is shown as an error instead.
 */
class ClaimNowAction(
    private val offer: GenericOffer?,
    private val fragment: OfferRewardDetailsFragment,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without an offer there is nothing to claim.
        val offer = offer ?: return
        for (result in fragment.viewModel.activateOfferUseCase.activateOffers(arrayOf(offer))) {
            when (result) {
                is SuccessResult -> ClaimRewardDialogFragment(offer).show(fragment.parentFragmentManager, null)
                is ErrorResult -> result.exception?.let { fragment.displayError(it) }
                else -> {}
            }
        }
    }
}
