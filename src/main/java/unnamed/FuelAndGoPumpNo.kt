package unnamed

import kotlinx.parcelize.Parcelize

/**
 * Pump key used by FuelAndGo.
 *
 * @property pumpNo FuelAndGo pump number.
 */
@Parcelize
data class FuelAndGoPumpNo(val pumpNo: String) : ParcelableKeyValue(pumpNo, "pump_number")
