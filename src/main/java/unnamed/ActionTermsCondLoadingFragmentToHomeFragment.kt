/*
 * Describes a navigation step to the home screen that carries one InAppAction argument. Equality,
 * hashing and toString all depend only on that argument. actionId returns the generated navigation
 * action id. arguments builds a new Bundle on every read and stores the action under the key
 * "inAppAction".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.enums.InAppAction
import java.io.Serializable
import au.com.jalreto.R
import androidx.navigation.NavDirections

class ActionTermsCondLoadingFragmentToHomeFragment(val inAppAction: InAppAction) : NavDirections {
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTermsCondLoadingFragmentToHomeFragment) return false
        if (inAppAction != other.inAppAction) return false
        return true
    }

    override fun hashCode(): Int {
        return inAppAction.hashCode()
    }

    override fun toString(): String {
        return "ActionTermsCondLoadingFragmentToHomeFragment(inAppAction=$inAppAction)"
    }

    override val actionId: Int
        get() = R.id.action_TermsCondLoadingFragment_to_HomeFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable. If InAppAction is neither, the returned
            // Bundle is empty and the destination receives no action.
            if (Parcelable::class.java.isAssignableFrom(InAppAction::class.java)) {
                bundle.putParcelable("inAppAction", this.inAppAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(InAppAction::class.java)) {
                bundle.putSerializable("inAppAction", this.inAppAction as Serializable)
            }
            return bundle
        }
}
