/*
 * Holds the orders argument for the transaction detail screen and rebuilds it from a navigation
 * Bundle. It throws instead of returning arguments with missing data.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.orders.Orders
import java.io.Serializable
import androidx.navigation.NavArgs

data class PapTrxDetailFragmentArgs(
    public val orders: Orders
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PapTrxDetailFragmentArgs {
            // The bundle needs this class loader so that it can unparcel the Orders value with the
            // app's classes.
            bundle.setClassLoader(PapTrxDetailFragmentArgs::class.java.classLoader)
            val __orders : Orders?
            if (bundle.containsKey("orders")) {
                // The check is on the Orders class itself, so a type that is neither Parcelable
                // nor Serializable fails even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(Orders::class.java) ||
                        Serializable::class.java.isAssignableFrom(Orders::class.java)) {
                    __orders = bundle.get("orders") as Orders?
                } else {
                    throw UnsupportedOperationException(Orders::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null gets its own error, separate from the missing-key
                // error below.
                if (__orders == null) {
                    throw IllegalArgumentException("""Argument "orders" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orders\" is missing and does not have an android:defaultValue")
            }
            return PapTrxDetailFragmentArgs(__orders)
        }
    }
}
