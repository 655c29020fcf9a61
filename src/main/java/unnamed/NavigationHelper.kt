package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.jalreto.data.models.fuels.SvFuelPriceLock
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.domain.models.fuels.FuelType

/**
 * Looks up the navigation controller of a fragment.
 */
object NavigationHelper {

    /**
     * The controller of the nearest nav host above the fragment; throws IllegalStateException when
     * the fragment is not inside a nav host.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController =
        NavHostFragment.findNavController(fragment)

    /**
     * A stored fuel price lock as the screens show it.
     */
    @JvmStatic
    fun toDomain(lock: SvFuelPriceLock): FuelPriceLock = FuelPriceLock(
        lock.price,
        lock.litres,
        lock.endDate,
        lock.termsConditions,
        lock.fuelType.let { FuelType(it.key, it.grade, it.name, it.description, it.image, it.order) }
    )

    @JvmStatic
    fun toFuelPriceLock(lock: SvFuelPriceLock): FuelPriceLock = toDomain(lock)
}
