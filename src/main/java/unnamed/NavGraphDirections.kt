package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Global actions of the Pay & Go registration graph.
 */
object NavGraphDirections {

    private data class GlobalAction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionGlobalMcoLoginFragment(isEmailRegistered: Boolean = false): NavDirections =
        GlobalAction(R.id.action_global_mcoLoginFragment, bundleOf("isEmailRegistered" to isEmailRegistered))

    fun actionGlobalEventPayAndGoLandingFragment(fromHomeBanner: Boolean): NavDirections =
        GlobalAction(R.id.action_global_eventPayAndGoLandingFragment, bundleOf("fromHomeBanner" to fromHomeBanner))
}
