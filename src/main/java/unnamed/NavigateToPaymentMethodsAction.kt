/*
 * A navigation action from checkout to payment methods that carries the origin as its only
 * argument, with value equality on that origin.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.R
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import java.io.Serializable

class NavigateToPaymentMethodsAction(
    val origin: PaymentMethodsOrigin
) : NavigationDirections {

    override val actionId: Int get() = R.id.action_navCheckout_to_navPaymentMethods

    override val arguments: Bundle get() {
        val result = Bundle()
        // The origin type is checked at runtime, and Parcelable wins over Serializable. If the
        // type is neither, the bundle goes out with no origin entry.
        if (Parcelable::class.java.isAssignableFrom(
                PaymentMethodsOrigin::class.java
            )
        ) {
            result.putParcelable("origin", origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodsOrigin::class.java)) {
            result.putSerializable("origin", origin as Serializable)
        }
        return result
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    /**
     * Two actions are equal exactly when their origins are, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToPaymentMethodsAction) return false
        if (origin != other.origin) return false

        return true
    }

    override fun toString(): String {
        return "NavigateToPaymentMethods(origin=$origin)"
    }

}
