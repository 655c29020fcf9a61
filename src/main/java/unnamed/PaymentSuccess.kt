package unnamed

/**
 * A completed payment, with the data the payment method returned (Google Pay's payment data),
 * if any.
 */
data class PaymentSuccess(val paymentData: Any? = null)
