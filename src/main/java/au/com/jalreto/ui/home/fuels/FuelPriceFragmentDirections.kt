package au.com.jalreto.ui.home.fuels

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

class FuelPriceFragmentDirections private constructor() {
    companion object {
        /**
         * Back to the fuel search map.
         */
        fun actionFuelPriceToMap(): NavDirections = ActionOnlyNavDirections(R.id.action_fuelPrice_to_map)
    }
}
