package unnamed

import au.com.jalreto.domain.models.fuels.FuelPrice
import java.util.Date

/**
 * Small helpers shared by several screens and use cases.
 */
object AppHelpers {

    /**
     * A fuel price without a usable value ("Price not available"): none given, or not above zero.
     */
    @JvmStatic
    fun isPriceIncomplete(fuelPrice: FuelPrice): Boolean = (fuelPrice.price ?: 0) <= 0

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
