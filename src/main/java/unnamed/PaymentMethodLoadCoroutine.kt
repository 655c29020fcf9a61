package unnamed

import au.com.jalreto.domain.models.payment.WalletState
import au.com.jalreto.exceptions.GetPaymentMethodFailedException

/**
 * Loads a payment method based on the wallet state: PREFERRED resets the payment state,
 * any other state loads the stored payment method.
 *
 * Failures are reported through the error event; afterwards the progress stays visible
 * only while the result is a [LoadingResult].
 */
private suspend fun PaymentMethodViewModel.loadPaymentMethod(walletState: WalletState) {

    progressVisible = true

    try {
        when (walletState) {
            WalletState.PREFERRED -> {
                resetPaymentState()
            }
            else -> {
                loadStoredPaymentMethod()
            }
        }
    } catch (err: Exception) {
        // The exception is wrapped and posted, never rethrown to the caller.
        errorEvent.set(GetPaymentMethodFailedException(err))
    } finally {
        // Runs after both success and failure; the spinner stays on only while the result is still
        // a LoadingResult.
        progressVisible = resultLiveData.value is LoadingResult
    }
}
