/*
 * Wraps a payment method string, handed to ParcelableKeyValue under key payment_method.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelAndGoPaymentMethodParcel(
    val paymentMethod: String
) : ParcelableKeyValue(paymentMethod, "payment_method") {

    override fun toString(): String = "FuelAndGoPaymentMethod(paymentMethod=$paymentMethod)"
}
