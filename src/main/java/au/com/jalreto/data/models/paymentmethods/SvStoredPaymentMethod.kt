/*
 * Describes a saved payment method as read from JSON. Nine string fields default to null,
 * supportedShopperInteractions defaults to an empty list and preferred to false. Its adapter
 * relies on these defaults for any key missing from the input.
 */
package au.com.jalreto.data.models.paymentmethods

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvStoredPaymentMethod(
    @Json(name = "type") val type: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "expiryMonth") val expiryMonth: String? = null,
    @Json(name = "expiryYear") val expiryYear: String? = null,
    @Json(name = "holderName") val holderName: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "lastFour") val lastFour: String? = null,
    @Json(name = "shopperEmail") val shopperEmail: String? = null,
    @Json(name = "supportedShopperInteractions") val supportedShopperInteractions: List<String> = emptyList(),
    @Json(name = "preferred") val preferred: Boolean = false
)
