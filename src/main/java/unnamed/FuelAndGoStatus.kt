/*
 * Wraps a status string and passes it, with the fixed key "fuelandgo_status", to
 * ParcelableKeyValue.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelAndGoStatus(val fuelAndGoStatus: String) : ParcelableKeyValue(fuelAndGoStatus, "fuelandgo_status")
