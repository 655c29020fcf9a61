package unnamed

import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a pre-authorisation flow for the payment view model, as PapAuthorizeLambda does: a
 * failure clears the cached cart and is published in preAuthAndReserveResult, the reservation
 * made updates the cart id.
 */
class PapAuthorizeCollector(
    private val viewModel: PaymentMethodViewModel,
    private val kind: Int
) : FlowCollector<ResultWrapper<PapReservedPreAuth?>> {

    override suspend fun emit(value: ResultWrapper<PapReservedPreAuth?>) {
        value.onFailure<Unit, Exception> {
            PaymentMethodViewModel.cachedCartId = null
            viewModel.preAuthAndReserveResult.value = ErrorResult(null, it)
        }
        value.getOrNull?.let { viewModel.updateCartId(it) }
    }
}
