/*
 * Pairs a checkout PaymentMethod with the Google Pay configuration, which is imported under the
 * alias GooglePayReadyCallback.
 */
package au.com.jalreto.domain.models.payment

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration as GooglePayReadyCallback

class GooglePayConfig (
    val paymentMethod: PaymentMethod,
    val googlePayConfiguration: GooglePayReadyCallback
)
