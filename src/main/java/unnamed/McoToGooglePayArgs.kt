/*
 * Navigation directions to the Google Pay screen that carry an amount in cents and an origin. Each
 * read of arguments builds a fresh Bundle, with origin stored under "origin" and the amount under
 * "amountInCents". Both values take part in equals and hashCode.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable
import androidx.navigation.NavDirections
import au.com.jalreto.R

class McoToGooglePayArgs(
    val amountInCents: Int,
    val origin: GooglePayOrigin
): NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is McoToGooglePayArgs) return false

        if (amountInCents != other.amountInCents) return false
        if (origin != other.origin) return false

        return true
    }

    override val actionId: Int get() {
        return R.id.mcoToGooglePayFragment
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        // Picks the bundle write by the type of GooglePayOrigin, testing Parcelable before
        // Serializable. If the type is neither, origin is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            result.putSerializable("origin", this.origin as Serializable)
        }

        result.putInt("amountInCents", this.amountInCents)
        return result
    }

    override fun hashCode(): Int {
        val result = 31 * amountInCents
        return result + origin.hashCode()
    }

    override fun toString(): String {
        return "McoToGooglePayFragment(amountInCents=$amountInCents, origin=$origin)"
    }
}
