/*
 * Holds a payment-methods response with two optional lists, saved methods and available
 * PaymentMethod entries, each left null when its JSON key is absent.
 */
package au.com.jalreto.data.models.paymentmethods

import androidx.annotation.Keep
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SvPaymentMethodsResponse(
    @Json(name = "storedPaymentMethods") val storedPaymentMethods: List<SvStoredPaymentMethod>? = null,
    @Json(name = "paymentMethods") val paymentMethods: List<PaymentMethod>? = null
)
