/*
 * Holds the single navigation argument userDetail for the contact-us screen and rebuilds it from a
 * Bundle; equality, hashing and text form all depend on that one value.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.device.UserDeviceInfo
import java.io.Serializable
import androidx.navigation.NavArgs

class ContactUsFragmentArgs(val userDetail: UserDeviceInfo) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsFragmentArgs) return false
        if (this.userDetail != other.userDetail) return false
        return true
    }

    override fun hashCode(): Int {
        return this.userDetail.hashCode()
    }

    override fun toString(): String {
        return "ContactUsFragmentArgs(userDetail=${this.userDetail})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactUsFragmentArgs {
            // Setting this class loader first lets the Bundle unpack a parcelled or serialized
            // UserDeviceInfo with the app's classes.
            bundle.setClassLoader(ContactUsFragmentArgs::class.java.classLoader)
            // Checks run in order: missing key, then a type that is neither Parcelable nor
            // Serializable, then a stored null; each throws instead of returning an object.
            if (!bundle.containsKey("userDetail")) {
                throw IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue")
            } else {
                val userDetail: UserDeviceInfo?
                if (!Parcelable::class.java.isAssignableFrom(UserDeviceInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        UserDeviceInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        UserDeviceInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A present key holding null still fails below, since userDetail is non-null
                    // in this class.
                    userDetail = bundle.get("userDetail") as UserDeviceInfo?
                    if (userDetail == null) {
                        throw IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.")
                    } else {
                        return ContactUsFragmentArgs(userDetail)
                    }
                }
            }
        }
    }
}
