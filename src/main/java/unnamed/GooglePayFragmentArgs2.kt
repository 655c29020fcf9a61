/*
 * Holds the amount and origin navigation arguments of a payment fragment and rebuilds them from a
 * Bundle. Equality and hashing both use the same two fields.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import java.io.Serializable
import androidx.navigation.NavArgs

class GooglePayFragmentArgs2(
    @JvmField val amountInCents: Int,
    @JvmField val origin: GooglePayOrigin
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GooglePayFragmentArgs2) return false
        if (origin != other.origin) return false
        return amountInCents == other.amountInCents
    }

    /**
     * The origin hash is multiplied by 31 and the amount added, using the same fields that equals
     * compares.
     */
    override fun hashCode(): Int = origin.hashCode() * 31 + amountInCents.hashCode()

    override fun toString(): String =
        "GooglePayFragmentArgs(origin=$origin, amountInCents=$amountInCents)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GooglePayFragmentArgs2 {
            // The Parcelable/Serializable check on GooglePayOrigin runs only when an origin entry
            // is present, and a failing type throws UnsupportedOperationException.
            val origin = if (BundleUtils.hasArgument(bundle, "bundle", GooglePayFragmentArgs2::class.java, "origin")) {
                if (!Parcelable::class.java.isAssignableFrom(GooglePayOrigin::class.java) && !Serializable::class.java.isAssignableFrom(GooglePayOrigin::class.java)) {
                    throw UnsupportedOperationException(GooglePayOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                (bundle.get("origin") as GooglePayOrigin?) ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
            } else {
                // A missing origin defaults to MCO_REGISTRATION.
                GooglePayOrigin.MCO_REGISTRATION
            }
            // A missing amount becomes -1, so an empty Bundle yields amount -1 with origin
            // MCO_REGISTRATION.
            val amountInCents = if (bundle.containsKey("amountInCents")) {
                bundle.getInt("amountInCents")
            } else {
                -1
            }
            return GooglePayFragmentArgs2(amountInCents, origin)
        }
    }
}
