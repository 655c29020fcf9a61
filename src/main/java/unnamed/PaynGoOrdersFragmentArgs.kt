/*
 * Builds navigation arguments that hold a required UserDeviceInfo taken from a Bundle, and throws
 * at the first failed check: key present, type storable in a Bundle, value non-null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.device.UserDeviceInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class PaynGoOrdersFragmentArgs(
    val userDetail: UserDeviceInfo
) :  NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaynGoOrdersFragmentArgs {
            if (!NavArgsSupport.hasArgument(bundle, "bundle", PaynGoOrdersFragmentArgs::class.java, "userDetail")) {
                throw IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue")
            }
            // This check looks at the class, not the value, so it fails the same way for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(UserDeviceInfo::class.java) &&
                !Serializable::class.java.isAssignableFrom(UserDeviceInfo::class.java)
            ) {
                throw UnsupportedOperationException(
                    UserDeviceInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key that holds null ends here; a value of another type fails the cast with
            // ClassCastException first.
            val userDetail = bundle.get("userDetail") as UserDeviceInfo?
                ?: throw IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.")
            return PaynGoOrdersFragmentArgs(userDetail)
        }
    }
}
