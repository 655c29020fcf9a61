package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.jalreto.R

class FuelSavingDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Closes the savings popup back to the home screen.
         */
        fun actionFuelSavingDialogToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fuelSavingDialog_to_homeFragment)
    }
}
