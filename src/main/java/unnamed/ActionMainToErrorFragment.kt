/*
 * Navigation action to action_main_to_error_fragment that carries an optional SvLogger under the
 * bundle key "svError". Equality, hash code and text form depend only on svError, so two actions
 * holding equal errors compare equal.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.R
import android.os.Parcelable
import au.com.jalreto.domain.models.errors.SvLogger
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionMainToErrorFragment(val svError: SvLogger?) : NavDirections {
    override val actionId = R.id.action_main_to_error_fragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The SvLogger class is checked at runtime. It is stored as Parcelable if it
            // implements that, otherwise as Serializable, and if it is neither the returned bundle
            // stays empty.
            if (Parcelable::class.java.isAssignableFrom(SvLogger::class.java)) {
                result.putParcelable("svError", this.svError as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SvLogger::class.java)) {
                result.putSerializable("svError", this.svError as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionMainToErrorFragment

        if (svError != other.svError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = svError?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionMainToErrorFragment(svError=$svError)"
    }
}
