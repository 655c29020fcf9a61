/*
 * Answers a payment selection by passing the owner's wallet state for isNew to onResult; either
 * branch makes the same call, and the selected method and component are ignored.
 */
package unnamed

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

class PaymentMethodSelectionListener(
    val onResult: (Any?) -> Unit,
    val owner: WalletPaymentManager
) : PaymentMethodListener {

    override fun onPaymentSelected(
        isNew: Boolean,
        paymentSelection: PaymentMethod,
        component: GooglePayReadyCallback
    ) = if (isNew) {
        onResult(owner.getWalletState(isNew))
    } else {
        onResult(owner.getWalletState(isNew))
    }
}
