/*
 * Describes one order record as read from JSON through Moshi's generated adapters: totals, tax,
 * charges, fuel and pump details, plus an optional list of discounts and an optional payment
 * method held in the nested types below.
 */
package au.com.jalreto.data.models.orders

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@Keep
@JsonClass(generateAdapter = true)
data class SvOrders(
    @Json(name = "cartId") val cartId: String? = null,
    @Json(name = "grandTotal") val grandTotal: Double,
    @Json(name = "orderId") val orderId: String? = null,
    @Json(name = "storeName") val storeName: String? = null,
    @Json(name = "totalQty") val totalQty: Double? = null,
    @Json(name = "timestamp") val timestamp: String? = null,
    @Json(name = "charges") val charges: Double? = null,
    @Json(name = "tax") val tax: Double? = null,
    @Json(name = "netAmount") val netAmount: Double? = null,
    @Json(name = "fuelType") val fuelType: String? = null,
    @Json(name = "displayFuelImage") val displayFuelImage: Boolean? = null,
    @Json(name = "pump") val pump: Int? = null,
    @Json(name = "qtyOfLitres") val qtyOfLitres: Double? = null,
    @Json(name = "pricePerLitre") val pricePerLitre: Double? = null,
    @Json(name = "discounts") val discounts: List<SvDiscount>? = null,
    @Json(name = "paymentMethod") val paymentMethod: SvPaymentMethod?
){
    /**
     * One entry of the discounts list; both its description and amount may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class SvDiscount(
        @Json(name = "description") val description: String? = null,
        @Json(name = "amount") val amount: Double? = null
    )

    /**
     * The card's last four digits are kept as a string, so leading zeros survive.
     */
    @JsonClass(generateAdapter = true)
    data class SvPaymentMethod(
        @Json(name = "lastFourDigits") val lastFourDigits: String? = null,
        @Json(name = "type") val type: String? = null
    )
}
