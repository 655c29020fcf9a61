/*
 * Pairs a from and a to name with two order keys. Instances sort by primaryOrder, then by
 * secondaryOrder, and the names are ignored.
 */
package unnamed

class OrderedTransition(
    val from: String,
    val primaryOrder: Int,
    val secondaryOrder: Int,
    val to: String
) : Comparable<OrderedTransition> {

    override fun compareTo(other: OrderedTransition): Int {
        // The difference gives the sign; for example, primary orders 3 and 5 give -2, so this one
        // sorts first.
        val prioritizeComparison = this.primaryOrder - other.primaryOrder
        return if (prioritizeComparison == 0)
            this.secondaryOrder - other.secondaryOrder
        else prioritizeComparison
    }
}
