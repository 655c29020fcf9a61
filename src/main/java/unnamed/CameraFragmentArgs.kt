/*
 * Holds the selfie origin passed to the camera screen and rebuilds it from a navigation Bundle,
 * falling back to MCO_REGISTRATION when the "origin" key is missing.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import au.com.jalreto.domain.models.payment.SelfieOrigin

import java.io.Serializable

data class CameraFragmentArgs(
    val origin: SelfieOrigin = SelfieOrigin.MCO_REGISTRATION
) : NavigationArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable or
            // Serializable types when the value is read.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            val origin : SelfieOrigin = if (bundle.containsKey("origin")) {
                if (Parcelable::class.java.isAssignableFrom(SelfieOrigin::class.java) || Serializable::class.java.isAssignableFrom(SelfieOrigin::class.java)) {
                    // A key that is present but holds null throws instead of falling back to the
                    // default.
                    bundle.get("origin") as SelfieOrigin?
                        ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SelfieOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                SelfieOrigin.MCO_REGISTRATION
            }
            return CameraFragmentArgs(origin)
        }
    }
}
