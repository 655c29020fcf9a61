/*
 * Defines the parcelable payment method sent with a pre-authorisation and the extension mappers
 * that turn domain payment types into their Sv data-layer counterparts. Each map builds its Sv
 * object field by field and hands nested objects to their own map, so PaymentRequestMethod.map
 * cascades into its additional data.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcelable
import au.com.jalreto.data.models.pap.SvGooglePayData
import au.com.jalreto.data.models.pap.SvGooglePayStateData
import au.com.jalreto.data.models.pap.SvPaymentRequestMethod
import au.com.jalreto.data.models.pap.SvPaymentRequestMethodAdditionalData
import au.com.jalreto.data.models.pap.SvStateData
import au.com.jalreto.data.models.pap.SvStateDataPaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentRequestMethod(
    val method: String,
    val additional_data: PaymentRequestMethodAdditionalData
) : Parcelable

/*
* Domain models mappers
* */
fun PaymentRequestMethod.map(): SvPaymentRequestMethod =
    SvPaymentRequestMethod(
        method = method,
        additional_data = additional_data.map()
    )

/**
 * stateData is passed along as it stands rather than through a mapper, unlike the other nested
 * fields.
 */
fun PaymentRequestMethodAdditionalData.map(): SvPaymentRequestMethodAdditionalData =
    SvPaymentRequestMethodAdditionalData(
        brand_code = brand_code,
        stateData = stateData,
        return_url = return_url,
    )


fun StateData.map(): SvStateData =
    SvStateData(
        paymentMethod = paymentMethod.map()
    )

fun StateDataPaymentMethod.map(): SvStateDataPaymentMethod =
    SvStateDataPaymentMethod(
        storedPaymentMethodId = storedPaymentMethodId,
        brand = brand
    )

fun GooglePayStateData.map(): SvGooglePayStateData =
    SvGooglePayStateData(
        paymentMethod = paymentMethod.map()
    )

/**
 * A Google Pay payment method becomes SvGooglePayData, copying its type and token.
 */
fun GooglePayStateDataPaymentMethod.map(): SvGooglePayData =
    SvGooglePayData(
        type = type,
        googlePayToken = googlePayToken,
    )
