/*
 * Rebuilds the dialog's navigation arguments from a Bundle in which fuelPriceSavings is optional:
 * fromBundle reads it when BundleUtils.hasArgument finds the key, and otherwise uses null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.jalreto.domain.models.notification.FuelPriceLockNotification
import java.io.Serializable

data class FuelSavingDialogFragmentArgs(
    val fuelPriceSavings : FuelPriceLockNotification?,
): NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelSavingDialogFragmentArgs {
            val __fuelPriceSavings : FuelPriceLockNotification?
            if (BundleUtils.hasArgument(
                    bundle, "bundle",
                    FuelSavingDialogFragmentArgs::class.java, "fuelPriceSavings")
            ) {
                // When the key is present, the value is cast only if FuelPriceLockNotification is
                // Parcelable or Serializable, and otherwise fromBundle throws
                // UnsupportedOperationException; a stored null stays null.
                if (Parcelable::class.java.isAssignableFrom(FuelPriceLockNotification::class.java) ||
                    Serializable::class.java.isAssignableFrom(FuelPriceLockNotification::class.java)
                ) {
                    __fuelPriceSavings =
                        bundle.get("fuelPriceSavings") as FuelPriceLockNotification?
                } else {
                    throw UnsupportedOperationException(
                        FuelPriceLockNotification::class.java.name +
                                " must implement Parcelable or Serializable or must " +
                                "be an Enum.")
                }
            } else {
                __fuelPriceSavings =null
            }
            return FuelSavingDialogFragmentArgs(__fuelPriceSavings)
        }
    }

}
