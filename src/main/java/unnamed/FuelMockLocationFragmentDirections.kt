package unnamed

import android.location.Location
import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R

/**
 * Not instantiable; navigation actions come from the companion.
 */
class FuelMockLocationFragmentDirections private constructor() {

    /**
     * To the mock location screen, with the location that was found to be mocked.
     */
    data class ActionFuelPriceLoadingFragmentToFuelMockLocation(val location: Location) : NavDirections {
        override val actionId: Int
            get() = R.id.action_fuelPriceLoadingFragment_to_fuelMockLocation

        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("location", location) }
    }

    companion object {
        fun actionFuelPriceLoadingFragmentToFuelMockLocation(location: Location): NavDirections =
            ActionFuelPriceLoadingFragmentToFuelMockLocation(location)
    }
}
