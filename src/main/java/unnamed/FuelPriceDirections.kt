package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.domain.models.fuels.FuelType

/**
 * From the fuel price search to the price found: the fuel searched for and the best price.
 */
data class FuelPriceDirections(
    val fuelGrade: FuelType,
    val priceData: FuelBestPrice
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_fuelPriceLoadingFragment_to_fuelPriceFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("fuelGrade", fuelGrade)
            putParcelable("priceData", priceData)
        }
}
