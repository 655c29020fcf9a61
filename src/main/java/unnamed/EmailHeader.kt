package unnamed

/**
 * The shopper's email address, sent with a Google Pay payment.
 */
data class EmailHeader(val email: String) : HeaderBase("email", email)
