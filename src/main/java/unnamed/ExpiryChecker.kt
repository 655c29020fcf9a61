package unnamed

import java.util.Date

object ExpiryChecker {
    /**
     * True when more than [expirySeconds] have passed since [date]; without an expiry nothing can
     * be judged and null is returned.
     */
    @JvmStatic
    fun isTimedOut(expirySeconds: Int?, date: Date): Boolean? {
        if (expirySeconds == null) return null
        return System.currentTimeMillis() - date.time > expirySeconds * 1000L
    }
}
