/*
 * Reads navigation arguments out of a Bundle into an immutable NavArgs value through fromBundle. A
 * missing "action" key falls back to InAppAction.UNKNOWN and a missing "destination" key to -1,
 * but an "action" key that holds null throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.enums.InAppAction
import java.io.Serializable
import androidx.navigation.NavArgs

data class GrabangoPreAuthFailFragmentArgs(
  val action: InAppAction,
  val destination: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GrabangoPreAuthFailFragmentArgs {
      // Points the bundle at this class's loader before any get, so app-defined Parcelable values
      // stored in it can be unmarshalled.
      bundle.classLoader = GrabangoPreAuthFailFragmentArgs::class.java.classLoader
      val __action : InAppAction
      if (bundle.containsKey("action")) {
        if (!Parcelable::class.java.isAssignableFrom(InAppAction::class.java) &&
            !Serializable::class.java.isAssignableFrom(InAppAction::class.java)) {
          throw UnsupportedOperationException(InAppAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        __action = bundle.get("action") as InAppAction? ?:
        throw IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.")
      } else {
        __action = InAppAction.UNKNOWN
      }
      val __destination : Int
      if (bundle.containsKey("destination")) {
        __destination = bundle.getInt("destination")
      } else {
        __destination = -1
      }
      return GrabangoPreAuthFailFragmentArgs(__action, __destination)
    }
  }
}
