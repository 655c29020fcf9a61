/*
 * Carries an amount in cents and a GooglePayOrigin for one navigation action, packing them into a
 * fresh Bundle on every read of arguments; equality, hashing and toString all follow these two
 * values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable

class GooglePayFragmentArgs(val amountInCents: Int, val origin: GooglePayOrigin) : NavigationDirections {

    override val actionId: Int get() = R.id.action_mcoToGooglePayFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The choice rests on the declared type: Parcelable wins over Serializable, and an origin
        // that is neither is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            result.putParcelable("origin", origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            result.putSerializable("origin", origin as Serializable)
        }
        result.putInt("amountInCents", this.amountInCents)
        return result
    }

    override fun hashCode(): Int {
        var result: Int = amountInCents
        // For example, 500 cents gives 15500 plus the origin's hash.
        result = 31 * result + origin.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePayFragmentArgs) return false

        if (amountInCents != other.amountInCents) return false
        if (origin != other.origin) return false
        return true
    }

    override fun toString() = "McoToGooglePayFragment(amountInCents=$amountInCents, origin=$origin)"
}
