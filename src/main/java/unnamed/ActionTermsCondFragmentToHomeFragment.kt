/*
 * Describes a navigation action that carries one InAppAction argument, stored in a new Bundle on
 * each read of arguments and paired with a fixed destination id.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.enums.InAppAction
import java.io.Serializable
import au.com.jalreto.R

data class ActionTermsCondFragmentToHomeFragment(val inAppAction: InAppAction): NavigationDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable; if the type is neither, the Bundle is
        // returned empty.
        if (Parcelable::class.java.isAssignableFrom(InAppAction::class.java)) {
            result.putParcelable("inAppAction", this.inAppAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InAppAction::class.java)) {
            result.putSerializable("inAppAction", this.inAppAction as Serializable)
        }
        return result
    }

    override val actionId: Int get() {
        return R.id.action_termsCondFragment_to_homeFragment
    }
}
