/*
 * Rebuilds the feedback screen's arguments from a Bundle. Both a non-null device info object and a
 * non-null type string are required, and a missing or null entry throws IllegalArgumentException.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.device.UserDeviceInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
  val userDetail: UserDeviceInfo,

  val type: String
) : NavArgs {
  // The same arguments, under the names the form reads them by.
  val deviceInfo: UserDeviceInfo get() = userDetail
  val feedBackType: String get() = type

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
      // The class loader is set first so that a parcelled UserDeviceInfo can be unmarshalled with
      // the app's classes.
      bundle.setClassLoader(FeedbackFragmentArgs::class.java.classLoader)
      val __userDetail : UserDeviceInfo?
      if (bundle.containsKey("userDetail")) {
        // The check looks at the declared class, not at the stored value, so if UserDeviceInfo
        // implemented neither interface, every call with the key present would throw.
        if (Parcelable::class.java.isAssignableFrom(UserDeviceInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(UserDeviceInfo::class.java)) {
          __userDetail = bundle.get("userDetail") as UserDeviceInfo?
        } else {
          throw UnsupportedOperationException(UserDeviceInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userDetail == null) {
          throw IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        // getString returns null both for a stored null and for a value that is not a String, and
        // both cases are rejected below.
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return FeedbackFragmentArgs(__userDetail, __type)
    }
  }
}
