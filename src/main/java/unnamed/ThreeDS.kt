/*
 * Passes the name "threeDS" and the given value to HeaderBase.
 */
package unnamed

data class ThreeDS(
    val threeDS: String
) : HeaderBase("threeDS", threeDS)
