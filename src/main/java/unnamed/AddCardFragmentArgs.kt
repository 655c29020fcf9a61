/*
 * Holds the two arguments of a navigation destination, a Google Pay origin and an amount in cents,
 * and rebuilds them from a Bundle, filling in a default when a key is missing.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddCardFragmentArgs(
    val amountInCents: Int,
    val origin: GooglePayOrigin
) : NavArgs {

    /**
     * Mixes origin and amount with the usual 31 multiplier, and the generated equals compares both
     * fields, so equal args always hash alike.
     */
    override fun hashCode(): Int = origin.hashCode() * 31 + amountInCents.hashCode()

    override fun toString(): String = "AddCardFragmentArgs(origin=$origin, amountInCents=$amountInCents)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardFragmentArgs {
            // The Bundle needs the app's class loader to unparcel the stored origin object.
            bundle.classLoader = AddCardFragmentArgs::class.java.classLoader
            val origin: GooglePayOrigin =
                if (bundle.containsKey("origin")) {
                    if (Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java) ||
                        Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)
                    ) {
                        // A present key that holds null throws instead of using the default.
                        bundle.get("origin") as GooglePayOrigin?
                            ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            GooglePayOrigin::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    // Only a missing key falls back to MCO_REGISTRATION.
                    GooglePayOrigin.MCO_REGISTRATION
                }
            // A missing amount becomes -1, whereas getInt alone would return 0.
            val amountInCents: Int =
                if (bundle.containsKey("amountInCents")) {
                    bundle.getInt("amountInCents")
                } else {
                    -1
                }
            return AddCardFragmentArgs(amountInCents, origin)
        }
    }
}
