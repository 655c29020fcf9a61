/*
 * Navigation arguments holding one InAppAction. fromBundle rebuilds them from a Bundle and falls
 * back to UNKNOWN when the "action" key is absent.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import au.com.jalreto.enums.InAppAction

import java.io.Serializable
import androidx.navigation.NavArgs

data class PreAuthSuccessFragmentArgs(val action: InAppAction) : NavArgs {

    override fun toString(): String = "GrabangoPreAuthSuccessFragmentArgs(action=$action)"

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PreAuthSuccessFragmentArgs {

            val action: InAppAction
            // The class loader is set before reading so the bundle can unparcel the app's
            // InAppAction type.
            bundle.setClassLoader(PreAuthSuccessFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("action")) {
                // The type check throws before any value is read if InAppAction could not have
                // been stored in a Bundle.
                if (!Parcelable::class.java.isAssignableFrom(InAppAction::class.java) &&
                    !Serializable::class.java.isAssignableFrom(InAppAction::class.java)
                ) {
                    throw UnsupportedOperationException(
                        InAppAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key holding null throws instead of defaulting; only an absent key
                // yields UNKNOWN.
                action = bundle.get("action") as InAppAction?
                    ?: throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
            } else {
                action = InAppAction.UNKNOWN
            }

            return PreAuthSuccessFragmentArgs(action)
        }
    }
}
