/*
 * Holds one EdgeInset per side, in top, right, bottom, left order.
 */
package unnamed

data class SafeAreaViewEdges(
    val top: EdgeInset,
    val right: EdgeInset,
    val bottom: EdgeInset,
    val left: EdgeInset,
)
