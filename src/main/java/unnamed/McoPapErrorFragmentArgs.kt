/*
 * Navigation arguments for an error screen, rebuilt from a Bundle by fromBundle. A non-null
 * McoPapError is required. All three string keys must be present, or IllegalArgumentException is
 * thrown, although their values may be null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.pap.McoPapError
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class McoPapErrorFragmentArgs(
    val mcoPapError: McoPapError,
    val storeId: String?,
    val storeName: String?,
    val errorStatus: String?,
) : NavigationArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): McoPapErrorFragmentArgs {
            // The error argument is checked for presence through BundleUtils before its type is
            // checked.
            if (!BundleUtils.containsArgument(bundle, "bundle", McoPapErrorFragmentArgs::class.java, "mcoPapError")) {
                throw IllegalArgumentException("Required argument \"mcoPapError\" is missing and does not have an android:defaultValue")
            }
            // The error class must be Parcelable or Serializable to be read from a Bundle;
            // otherwise UnsupportedOperationException is thrown.
            if (!Parcelable::class.java.isAssignableFrom(McoPapError::class.java)
                && !Serializable::class.java.isAssignableFrom(McoPapError::class.java)
            ) {
                throw UnsupportedOperationException(McoPapError::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Untyped get followed by a cast: a value of the wrong type throws ClassCastException,
            // and a stored null is rejected just below.
            val mcoPapError = bundle.get("mcoPapError") as McoPapError?
            if (mcoPapError == null) {
                throw IllegalArgumentException("Argument \"mcoPapError\" is marked as non-null but was passed a null value.")
            }
            // Only the key has to exist; a key mapped to null passes containsKey and gives a null
            // field.
            if (!bundle.containsKey("storeId")) {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
            val storeId = bundle.getString("storeId")
            if (!bundle.containsKey("storeName")) {
                throw IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue")
            }
            val storeName = bundle.getString("storeName")
            if (!bundle.containsKey("errorStatus")) {
                throw IllegalArgumentException("Required argument \"errorStatus\" is missing and does not have an android:defaultValue")
            }
            val errorStatus = bundle.getString("errorStatus")
            return McoPapErrorFragmentArgs(mcoPapError, storeId, storeName, errorStatus)
        }
    }
}
