/*
 * Navigation directions for R.id.settingsLoadSelfie that carry one SelfieOrigin under the argument
 * key "origin". Two instances are equal when their origins are equal, and hashCode follows origin
 * to match.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.payment.SelfieOrigin
import java.io.Serializable
import androidx.navigation.NavDirections
import au.com.jalreto.R

class SettingsLoadSelfie(
    @JvmField val origin: SelfieOrigin
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsLoadSelfie) return false

        if (origin != other.origin) return false

        return true
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }

    override fun toString(): String {
        return "SettingsLoadSelfie(origin=$origin)"
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read of arguments.
            val result = Bundle()
            // The test is on SelfieOrigin's class rather than on the value, so each call takes the
            // same branch; Parcelable wins when both interfaces apply, and neither leads to
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(SelfieOrigin::class.java)) {
                result.putParcelable("origin", this.origin as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelfieOrigin::class.java)) {
                result.putSerializable("origin", this.origin as Serializable)
            } else {
                throw UnsupportedOperationException(SelfieOrigin::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.settingsLoadSelfie
}
