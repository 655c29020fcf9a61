package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import au.com.jalreto.domain.models.fuels.FuelBestPrice
import au.com.jalreto.domain.models.fuels.FuelType

/**
 * The arguments of the fuel price screen, as FuelPriceDirections puts them; both are required.
 */
data class FuelPriceArgs(
    val fuelGrade: FuelType,
    val priceData: FuelBestPrice
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelPriceArgs {
            bundle.classLoader = FuelPriceArgs::class.java.classLoader
            val fuelGrade = bundle.getParcelable<FuelType>("fuelGrade")
                ?: throw IllegalArgumentException("Argument \"fuelGrade\" is missing and does not have an android:defaultValue")
            val priceData = bundle.getParcelable<FuelBestPrice>("priceData")
                ?: throw IllegalArgumentException("Argument \"priceData\" is missing and does not have an android:defaultValue")
            return FuelPriceArgs(fuelGrade, priceData)
        }
    }
}
