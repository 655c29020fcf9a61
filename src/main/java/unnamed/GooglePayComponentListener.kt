/*
 * Turns an availability result into a Google Pay component. It builds the component from the
 * stored fragment, method and configuration, then hands it to the component callback with the
 * mapped availability and the raw flag.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod

class GooglePayComponentListener(
    val fragment: Fragment,
    val walletPaymentManager: WalletPaymentManager,
    val paymentMethod: PaymentMethod,
    val googlePayConfiguration: GooglePayConfig,
    val component: (GooglePayPaymentComponent, Boolean, Boolean) -> Unit
) : PaymentAvailabilityCallback {

    override fun onAvailabilityResult(isAvailable: Boolean, method: PaymentMethod, configuration: PaymentConfiguration) {
        configuration as GooglePayConfig
        // Built from the constructor's paymentMethod and googlePayConfiguration, not the method
        // and configuration arguments, and built whether or not payment is available.
        val googlePayComponent = createGooglePayComponent(fragment, paymentMethod, googlePayConfiguration)
        if (isAvailable) {
            // The third argument is true only on this branch.
            component.invoke(googlePayComponent, walletPaymentManager.mapAvailability(isAvailable), true)
        } else {
            component.invoke(googlePayComponent, walletPaymentManager.mapAvailability(isAvailable), false)
        }
    }
}
