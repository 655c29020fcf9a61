/*
 * Navigation directions for the payment methods loading screen, carrying a non-null
 * PaymentMethodsOrigin under the key origin. The action id is the destination id itself, and
 * equals, hashCode and toString all go through origin alone, so two instances with equal origins
 * compare equal.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin

import java.io.Serializable
import androidx.navigation.NavDirections
import au.com.jalreto.R

class LoadPaymentMethodsFragmentArgs(
    val origin: PaymentMethodsOrigin
): NavDirections {

    override val actionId: Int
        get() = R.id.loadPaymentMethodsFragment

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "LoadPaymentMethodsFragment(origin=$origin)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadPaymentMethodsFragmentArgs) {
            return false
        }
        if (this.origin != other.origin) {
            return false
        }
        return true
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check runs on the class, not on the value: Parcelable wins over Serializable,
            // and a type that is neither leaves the bundle empty.
            if (Parcelable::class.java.isAssignableFrom(
                    PaymentMethodsOrigin::class.java
                )
            ) {
                result.putParcelable("origin", this.origin as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    PaymentMethodsOrigin::class.java
                )
            ) {
                result.putSerializable("origin", this.origin as Serializable)
            }
            return result
        }
}
