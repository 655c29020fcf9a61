package unnamed

import au.com.jalreto.R

/**
 * The price board's styleable attributes.
 */
object PriceBoardStyleables {
    @JvmField
    val priceBoardView: IntArray = R.styleable.PriceBoardView
}

/**
 * A price as the board's four digit cells show it: its digits only, the last four, zero-padded
 * on the left (e.g. "185.9" becomes "1859", "99" becomes "0099").
 */
fun String.toBoardPrice(): String = filter { it.isDigit() }.padStart(4, '0').takeLast(4)
