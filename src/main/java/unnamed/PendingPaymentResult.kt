package unnamed

/**
 * Receives the result of a payment that was waiting on another screen.
 */
fun interface PendingPaymentResult {
    fun success(result: Any?)
}
