/*
 * When the ready-to-pay task is cancelled, this logs the event and reports not-ready, passing
 * false with the payment method and the callback.
 */
package unnamed

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.google.android.gms.tasks.OnCanceledListener
import java.lang.ref.WeakReference

class GooglePayReadyListener(
    private val callback: WeakReference<PaymentMethodListener>,
    private val paymentMethod: PaymentMethod,
    private val intent: GooglePayReadyCallback
) : OnCanceledListener {
    override fun onCanceled() {
        Logger2.i(GooglePayLog.TAG, "GooglePay readyToPay task is cancelled.")
        // If the listener has already been garbage-collected, nothing is reported.
        callback.get()?.onReadyToPay(false, paymentMethod, intent)
    }
}
