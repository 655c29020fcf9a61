/*
 * Pre-authorises the selected amount against the stored payment method and records the outcome on
 * the view model. It first caches the amount and card brand. It then builds a PapAuthorizeParam
 * from the view model's store, pump, card and cached cart values and collects the
 * preAuthAndReserveUseCase flow. Each failure clears the shared
 * PaymentMethodViewModel.cachedCartId and posts an ErrorResult to preAuthAndReserveResult, while a
 * result with a value updates the cart id.
 */
package unnamed

import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.pap.PapAuthorizeParam

/**
 * Pre-authorises the selected amount with the stored payment method.
 */
class PapAuthorizeLambda(
    private val paymentViewModel: PaymentMethodViewModel,
) {

    /**
     * The brand check and the two caching calls sit outside the try, so their exceptions reach the
     * caller. Failures after that clear cachedCartId and are posted as an ErrorResult.
     */
    suspend operator fun invoke() {

        val preAuthAmount = paymentViewModel.getSelectedAmountOrZero()
        val cachedHoneyCard = paymentViewModel.storedPaymentMethod.value

        // A missing card or brand throws here, before anything is cached.
        val storedPaymentMethodBrand = cachedHoneyCard?.brand
            ?: throw RuntimeException("Invalid Card Brand")

        paymentViewModel.preAuthSelectedAmountUseCase(args = arrayOf(preAuthAmount))

        paymentViewModel.cachePreAuthSelectedPaymentTypeUseCase(args = arrayOf(storedPaymentMethodBrand))
        try {
            // This value is shared by all callers through the class, and failures below reset it
            // to null.
            val cachedCartId = PaymentMethodViewModel.cachedCartId

            val temporaryCartId = paymentViewModel.getStoreId()
            val temporaryTerminalId = paymentViewModel.getStoreName()

            val selectedPumpNumber = paymentViewModel.getSelectedPumpNumber()

            val storedPaymentMethod = paymentViewModel.storedPaymentMethod.value

            // The card value is read again, so a card that has become null since the first check
            // throws here and is handled by the catch.
            val paymentMethodBranch = storedPaymentMethod?.brand ?: throw RuntimeException("Invalid Card Brand")

            val amount = preAuthAmount.toDouble()

            val paymentMethodId = paymentViewModel.storedPaymentMethod.value?.id
                ?: throw RuntimeException("Invalid Card Id")

            val payload = PapAuthorizeParam(
                amount = amount,
                pumpNo = selectedPumpNumber,
                storeId = temporaryCartId,
                storeName = temporaryTerminalId,
                variant = storedPaymentMethodBrand,
                cartId = cachedCartId,
                brand = paymentMethodBranch,
                recurringDetailReference = paymentMethodId
            )

            // Each emitted result is handled in turn; an exception thrown while building the
            // payload or while collecting reaches the catch below.
            paymentViewModel.preAuthAndReserveUseCase.invoke(args = arrayOf(payload)).collect {

                val resultCartIdOrNull =it.getOrNull
                it.onFailure<Unit, Exception> {
                    PaymentMethodViewModel.cachedCartId = null
                }

                it.onFailure<Unit, Exception> {
                    paymentViewModel.preAuthAndReserveResult.value = ErrorResult(
                        data = null,
                        exception = it
                    )
                }

                // Only a result that carries a value updates the cart id.
                resultCartIdOrNull?.let {
                    paymentViewModel.updateCartId(it)
                }
            }
        } catch (e: Exception) {
            PaymentMethodViewModel.cachedCartId = null
            paymentViewModel.preAuthAndReserveResult.value = ErrorResult(
                data = null,
                exception = e
            )
        }
    }

}
