package unnamed

import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod

/**
 * Ends a Pay & Go checkout session that still has items in the cart: the session's transaction is
 * settled with the customer's preferred stored payment method.
 */
class CancelPaymentTransactionUseCase(private val syviRiaApi: SyviRiaApi) {

    data class Param(val mobileCheckoutSessionId: String)

    suspend fun execute(params: Param, storedPaymentMethod: SvStoredPaymentMethod?): PaymentSuccess? {
        syviRiaApi.cancelMcoSession(params.mobileCheckoutSessionId, storedPaymentMethod?.id)
        return PaymentSuccess()
    }
}
