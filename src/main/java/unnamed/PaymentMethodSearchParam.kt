/*
 * A parcelable search parameter that pairs a payment method value with the key payment_method.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodSearchParam(
    val paymentMethod: String
) : ParcelableKeyValue(paymentMethod, "payment_method") {

    override fun toString(): String = "PaymentMethod(paymentMethod=$paymentMethod)"
}
