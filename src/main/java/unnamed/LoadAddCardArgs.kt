/*
 * Describes navigation to the add-card screen under a fixed action id, carrying the amount in
 * cents and the payment origin as bundle arguments.
 */
package unnamed

import au.com.jalreto.R
import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable
import androidx.navigation.NavDirections

class LoadAddCardArgs(
    val amountInCents: Int,
    val origin: GooglePayOrigin
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_loadNav_to_addCard

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadAddCardArgs) return false
        if (origin != other.origin) return false
        return amountInCents == other.amountInCents
    }

    override val arguments: Bundle get() = Bundle().apply {
        // The origin is stored as Parcelable if its class implements that interface, or else as
        // Serializable. If it implements neither, no origin key is written.
        if (Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            putParcelable("origin", origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
            putSerializable("origin", origin as Serializable)
        }
        putInt("amountInCents", amountInCents)
    }

    override fun hashCode(): Int {
        // Example: amountInCents 500 with an origin hash of 2 gives 500 + 2*31 = 562.
        return amountInCents.hashCode() + origin.hashCode() * 31
    }

    override fun toString(): String {
        return "LoadAddCard(origin=$origin, amountInCents=$amountInCents)"
    }
}
