package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Not instantiable; navigation actions come from the companion.
 */
class FuelsFragmentDirections private constructor() {
    companion object {
        fun actionFuelPriceToFuelWebViewHost(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fuelPrice_to_fuelWebViewHost)

        fun actionFuelsToWebView(url: String): NavDirections = ActionFuelsToWebViewArgs(url, null)
    }
}
