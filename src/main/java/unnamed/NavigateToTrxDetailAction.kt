/*
 * Describes one navigation action that carries a single Orders value. actionId names the action,
 * arguments packs the value into a Bundle under "orders", and equality and hashing depend only on
 * that value.
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.orders.Orders
import java.io.Serializable
import androidx.navigation.NavDirections

@Suppress("REDUNDANT_PROJECTION")
class NavigateToTrxDetailAction(val orders: Orders) : NavDirections {
    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Chosen from Orders' class at runtime; Parcelable is tried first, so a type implementing
        // both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Orders::class.java)) {
            result.putParcelable("orders", this.orders as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Orders::class.java)) {
            result.putSerializable("orders", this.orders as Serializable)
        } else {
            throw UnsupportedOperationException(Orders::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId: Int get() = R.id.action_navigateToTrxDetail

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is NavigateToTrxDetailAction -> false
        orders != other.orders -> false
        else -> true
    }

    override fun hashCode(): Int = orders.hashCode()

    override fun toString(): String = "NavigateToTrxDetail(orders=$orders)"
}
