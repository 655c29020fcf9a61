package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable
import androidx.navigation.NavDirections

class LoadAddCardDestination(val amountInCents: Int, val origin: GooglePayOrigin): NavDirections {
    override val actionId: Int get() {
        return R.id.action_loadFragment_to_addCardFragment
    }
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first; if GooglePayOrigin is neither type, "origin" is left out of
        // the bundle.
        if (Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            result.putSerializable("origin", this.origin as Serializable)
        }
        result.putInt("amountInCents", this.amountInCents)
        return result
    }
    override fun hashCode(): Int {
        var result = origin.hashCode()
        // Origin hash 5 and 250 cents give 5 * 31 + 250 = 405.
        result = 31 * result + (amountInCents)
        return result
    }
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LoadAddCardDestination) {
            return false
        }
        // Origins match only when both hold the same instance, not merely equal ones.
        if (origin !== other.origin) {
            return false
        }
        if (amountInCents
                != other.amountInCents) {
            return false
        }
        return true
    }
    override fun toString(): String {
        return "LoadAddCard(origin=$origin, amountInCents=$amountInCents)"
    }
}
