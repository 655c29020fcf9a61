/*
 * Describes one navigation action that carries a UserTermsCond and an InAppAction to its
 * destination. The navigation library reads actionId to choose the action and arguments to build
 * the Bundle for the destination. The values are stored under the keys "termsCond" and
 * "inAppAction".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.enums.InAppAction
import java.io.Serializable
import au.com.jalreto.R
import androidx.navigation.NavDirections

class ActionTermsCondLoadingToTermsCond(
    val termsCond: UserTermsCond,
    val inAppAction: InAppAction
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_termsCondLoading_to_TermsCond
    }

    /**
     * A new Bundle is built on each access. Each value goes in as Parcelable if its class
     * implements Parcelable, and otherwise as Serializable. The check is made on the declared
     * class, not on the instance.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserTermsCond::class.java)) {
            result.putParcelable("termsCond", this.termsCond as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserTermsCond::class.java)) {
            result.putSerializable("termsCond", this.termsCond as Serializable)
        } else {
            // A terms type that is neither kind stops navigation here instead of sending a Bundle
            // without it.
            throw UnsupportedOperationException(UserTermsCond::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For InAppAction there is no else branch, so a value of neither kind is left out of the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(InAppAction::class.java)) {
            result.putParcelable("inAppAction", this.inAppAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppAction::class.java)) {
            result.putSerializable("inAppAction", this.inAppAction as Serializable)
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this::class != other::class) {
            false
        } else {
            other is ActionTermsCondLoadingToTermsCond && this.termsCond == other.termsCond && this.inAppAction == other.inAppAction
        }
    }

    /**
     * Combines both fields with the factor 31, using the same fields as equals so equal actions
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = termsCond.hashCode()
        result = 31 * result + inAppAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTermsCondLoadingFragmentToTermsCondFragment(termsCond=" + this.termsCond + ", inAppAction=" + this.inAppAction + ")"
    }
}
