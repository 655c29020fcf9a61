/*
 * Log event for a cart change, compared by value over its three fields, with null passed to
 * LogEvent.
 */
package unnamed

class CartUpdated(
    val cartId: String,
    val itemsQty: Int,
    val cartTotal: Int
) : LogEvent(null) {
    override fun toString() = "CartUpdated(cartId=$cartId, itemsQty=$itemsQty, cartTotal=$cartTotal)"

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is CartUpdated -> return false
            cartId != other.cartId -> return false
            itemsQty != other.itemsQty -> return false
            cartTotal != other.cartTotal -> return false
            else -> return true
        }
    }

    /**
     * The hash mixes the same fields as equals, so equal events hash equally: cartId hash h, qty 2
     * and total 10 give 31*(31*h+2)+10.
     */
    override fun hashCode(): Int {
        var result = cartId.hashCode()
        result = 31 * result + itemsQty
        result = 31 * result + cartTotal
        return result
    }
}
