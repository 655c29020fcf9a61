/*
 * Starts a Google Pay pre-authorisation for the selected pump. It records the selected amount
 * (zero if none) and the googlepay payment type, and sets cartId from the selected stored payment
 * method. It then calls preAuthAndReserveUseCase and collects the returned flow with
 * PapAuthorizeCollector. Errors from the first three steps reach the caller, while later ones end
 * up in preAuthAndReserveResult.
 */
package unnamed

import au.com.jalreto.domain.models.pap.PapAuthorizeParam

/**
 * Authorizes the selected pump with a Google Pay token.
 */
class GooglePayAuthorizeLambda(
    val viewModel: PaymentMethodViewModel,
    val token: String
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val amount = viewModel.getSelectedAmountOrZero()
        viewModel.preAuthSelectedAmountUseCase(amount)
        viewModel.cachePreAuthSelectedPaymentTypeUseCase("googlepay")

        //check cart id
        try {
            // With no stored method selected, the thrown exception is swallowed and cartId keeps
            // its previous value.
            viewModel.cartId =
                viewModel.selectedStoredPaymentMethod.value?.id ?: throw RuntimeException("Invalid Card Id")
        } catch (ignored: Exception) {
        }

        //pre-auth
        try {
            val cachedCartId: String? = PaymentMethodViewModel.cachedCartId
            val storeId = viewModel.getStoreId()
            val storeName = viewModel.getStoreName()
            val pumpNum: Int = viewModel.getSelectedPumpNumber()
            val paymentTypeTag = "googlepay"
            // The googlepay tag fills two parameter slots, and amount is passed as a Double.
            viewModel.preAuthAndReserveUseCase(
                PapAuthorizeParam(
                    amount.toDouble(),
                    pumpNum,
                    storeId,
                    storeName,
                    paymentTypeTag,
                    cachedCartId,
                    paymentTypeTag,
                    gPayToken = token
                )
            ).collect(PapAuthorizeCollector(viewModel, 1))
        } catch (e: Exception) {
            // Any failure, including one raised while collecting the flow, is reported through
            // preAuthAndReserveResult instead of leaving the coroutine.
            viewModel.preAuthAndReserveResult.value = ErrorResult(null, e)
        }
    }
}
