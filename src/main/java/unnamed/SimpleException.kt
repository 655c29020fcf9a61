/*
 * Wraps a message, and optionally a cause, as the Adyen checkout CheckoutException type.
 */
package unnamed

import com.adyen.checkout.core.exception.CheckoutException as PaymentError

class SimpleException : PaymentError {
    constructor(errorMessage: String) : super(errorMessage, null)

    constructor(message: String, errorMessage: Throwable?) : super(message, errorMessage)
}
