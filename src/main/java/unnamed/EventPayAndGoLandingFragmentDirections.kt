package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Where the Pay & Go landing (registration) screen goes: its setup button opens the sign-in for
 * Pay & Go.
 */
object EventPayAndGoLandingFragmentDirections {

    @JvmStatic
    fun actionEventPayAndGoLandingFragmentToMcoLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionEventPayAndGoLandingFragmentToMcoLoginFragment)
}
