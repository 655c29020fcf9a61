package unnamed

import java.util.Date

/**
 * Small helpers shared by several screens and use cases.
 */
object AppHelpers {

    /**
     * True once more than [expirySeconds] seconds have passed since [timestamp]. Without an
     * expiry nothing times out.
     */
    @JvmStatic
    fun isTimedOut(expirySeconds: Int?, timestamp: Date): Boolean {
        if (expirySeconds == null) return false
        return System.currentTimeMillis() - timestamp.time > expirySeconds * 1000L
    }
}
