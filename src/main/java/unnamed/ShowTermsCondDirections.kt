package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.enums.InAppAction

/**
 * Opens the terms screen from anywhere in the start graph with the terms to accept and the action
 * that asked for them.
 */
data class ShowTermsCondDirections(
    val termsCond: UserTermsCond,
    val inAppAction: InAppAction
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_termsCondFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelable("termsCond", termsCond)
            result.putSerializable("inAppAction", inAppAction)
            return result
        }
}
