/*
 * Navigation arguments for a drive-away fragment, holding a required driveAwayType string and an
 * origin that defaults to START_FILLING. fromBundle reads them back from a Bundle, throwing
 * IllegalArgumentException when driveAwayType is absent or null, or origin is present but null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.jalreto.domain.models.pap.PapDriveAwayOrigin
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PapDriveAwayFragmentArgs(
    val driveAwayType: String,
    val origin: PapDriveAwayOrigin = PapDriveAwayOrigin.START_FILLING
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PapDriveAwayFragmentArgs {
            // The class loader is set first so that a parcelled origin can be unmarshalled with
            // this app's classes.
            bundle.classLoader = PapDriveAwayFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("driveAwayType")) {
                throw IllegalArgumentException("Required argument \"driveAwayType\" is missing and does not have an android:defaultValue")
            }
            val driveAwayType: String? = bundle.getString("driveAwayType")
            if (driveAwayType == null) {
                throw IllegalArgumentException("Argument \"driveAwayType\" is marked as non-null but was passed a null value.")
            }

            val origin: PapDriveAwayOrigin =
                if (bundle.containsKey("origin")) {
                    // Origin is read with the untyped get only when its class is Parcelable or
                    // Serializable; an enum type would pass because enums are Serializable.
                    if (Parcelable::class.java.isAssignableFrom(PapDriveAwayOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                            PapDriveAwayOrigin::class.java
                        )
                    ) {
                        bundle.get("origin") as PapDriveAwayOrigin?
                            ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(
                            PapDriveAwayOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                } else {
                    // A missing key falls back to the constructor's default, whereas a key present
                    // with a null value still throws.
                    PapDriveAwayOrigin.START_FILLING
                }

            return PapDriveAwayFragmentArgs(
                driveAwayType,
                origin
            )
        }
    }
}
