/*
 * Navigation directions for opening the error dialog from the main screen, carrying an optional
 * SvLogger value under the key svError. Equality and hashing depend only on that value, and the
 * argument bundle is rebuilt on every read.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

import au.com.jalreto.domain.models.errors.SvLogger

import java.io.Serializable
import androidx.navigation.NavDirections
import au.com.jalreto.R

class ErrorDialogArgs(
    val svError: SvLogger?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_main_to_error_dialog_fragment

    override fun hashCode(): Int {
        // A null svError hashes to 0, which matches equals treating two null values as equal.
        return svError?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionMainToErrorDialogFragment(svError=$svError)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDialogArgs) return false

        if (svError != other.svError) return false

        return true
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; if SvLogger is neither, the returned bundle
            // holds no entry.
            if (Parcelable::class.java.isAssignableFrom(SvLogger::class.java)) {

                result.putParcelable("svError", this.svError as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SvLogger::class.java)) {
                result.putSerializable("svError", this.svError as Serializable?)
            }
            return result
        }
}
