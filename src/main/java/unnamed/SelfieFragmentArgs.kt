package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.SelfieOrigin
import java.io.Serializable

/**
 * The selfie screen's navigation arguments: the flow it was opened from, which is required.
 */
data class SelfieFragmentArgs(
    val origin: SelfieOrigin
) : NavigationArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("origin", origin) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfieFragmentArgs {
            bundle.classLoader = SelfieFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("origin")) {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            if (!(Parcelable::class.java.isAssignableFrom(SelfieOrigin::class.java) || Serializable::class.java.isAssignableFrom(SelfieOrigin::class.java))) {
                throw UnsupportedOperationException(SelfieOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("DEPRECATION")
            val origin = bundle.get("origin") as SelfieOrigin?
                ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
            return SelfieFragmentArgs(origin)
        }
    }
}
