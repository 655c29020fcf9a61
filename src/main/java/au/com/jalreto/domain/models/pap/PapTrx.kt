/*
 * Pump transaction record whose derived properties compare its millisecond timestamps with the
 * current clock on every read.
 */
package au.com.jalreto.domain.models.pap

data class PapTrx(
    val cartId: String,
    val customerId: String,
    val timeOut: Long,
    val expiry: Long,
    val storeName: String,
    val pumpNumber: Int
) {
    /**
     * Parses cartId as an Int, which throws on non-numeric text, then zero-pads it to ten digits,
     * so "42" becomes "0000000042".
     */
    val paddedCartId: String
        get() = String.format("%010d", cartId.toInt())

    /**
     * Milliseconds left until timeOut, negative once it has passed.
     */
    val timeOutAsDuration: Long
        get() = timeOut - System.currentTimeMillis()

    val isExpired: Boolean
        get() = expiry < System.currentTimeMillis()

    val isTimedOut: Boolean
        get() = timeOut < System.currentTimeMillis()
}
