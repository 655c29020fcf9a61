/*
 * Rebuilds navigation arguments from a Bundle. When the key is absent, inAppAction falls back to
 * UNKNOWN; when it is present, the value is read and cast to InAppAction.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.jalreto.enums.InAppAction
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class HomeFragmentArgs(
    @JvmField val inAppAction: InAppAction,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            var inAppAction: InAppAction
            inAppAction = if (ArgsUtils.hasArgument(bundle, "bundle", HomeFragmentArgs::class.java, "inAppAction")) {
                // An enum class passes this check because java.lang.Enum implements Serializable.
                // A type that is neither Parcelable nor Serializable throws
                // UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(InAppAction::class.java) && !Serializable::class.java.isAssignableFrom(
                        InAppAction::class.java
                    )
                ) {
                    throw UnsupportedOperationException(InAppAction::class.java.name.plus(" must implement Parcelable or Serializable or must be an Enum."))
                } else {
                    (bundle.get("inAppAction") as InAppAction?)
                        ?: throw IllegalArgumentException("Argument \"inAppAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Only a missing key gives UNKNOWN; a key that is present but null throws
                // IllegalArgumentException instead.
                InAppAction.UNKNOWN
            }
            return HomeFragmentArgs(inAppAction)
        }

    }
}
