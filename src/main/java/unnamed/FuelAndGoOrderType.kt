/*
 * Parcelable order-type value stored under the key "order_type", whose toString shows only the
 * type.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelAndGoOrderType(
    val type: String
) : ParcelableKeyValue(type, "order_type") {

    override fun toString(): String {
        return "FuelAndGoOrderType(type=$type)"
    }
}
