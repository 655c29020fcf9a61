package au.com.jalreto.data.models.orders

import androidx.annotation.Keep
import unnamed.mi3
import unnamed.wh3

@Keep
@mi3(generateAdapter = true)
data class SvOrders(
    @wh3(name = "cartId") val cartId: String? = null,
    @wh3(name = "grandTotal") val grandTotal: Double,
    @wh3(name = "orderId") val orderId: String? = null,
    @wh3(name = "storeName") val storeName: String? = null,
    @wh3(name = "totalQty") val totalQty: Double? = null,
    @wh3(name = "timestamp") val timestamp: String? = null,
    @wh3(name = "charges") val charges: Double? = null,
    @wh3(name = "tax") val tax: Double? = null,
    @wh3(name = "netAmount") val netAmount: Double? = null,
    @wh3(name = "fuelType") val fuelType: String? = null,
    @wh3(name = "displayFuelImage") val displayFuelImage: Boolean? = null,
    @wh3(name = "pump") val pump: Int? = null,
    @wh3(name = "qtyOfLitres") val qtyOfLitres: Double? = null,
    @wh3(name = "pricePerLitre") val pricePerLitre: Double? = null,
    @wh3(name = "discounts") val discounts: List<SvDiscount>? = null,
    @wh3(name = "paymentMethod") val paymentMethod: SvPaymentMethod?
){
    /**
     * Both fields default to null, so a discount can be built with neither field set.
     */
    data class SvDiscount(
        @wh3(name = "description") val description: String? = null,
        @wh3(name = "amount") val amount: Double? = null
    )

    /**
     * Both fields default to null, so a payment method with no details can still be built.
     */
    data class SvPaymentMethod(
        @wh3(name = "lastFourDigits") val lastFourDigits: String? = null,
        @wh3(name = "type") val type: String? = null
    )
}
