package unnamed

/**
 * Sends the request signature under "signature".
 */
data class HeaderSignature(val signature: String) : HeaderBase("signature", signature)
