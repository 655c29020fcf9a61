/*
 * Reserves a pay-at-pump pre-authorisation and returns the result as a flow; ArgumentHolder is
 * constructed with the background dispatcher. Both invoke overloads pass their params to
 * callWithArgs and cast its result to the flow type. callSuspend keeps only the PapAuthorizeParam
 * values from the array and builds a flow around reservePapPreAuth. The companion's buildPreAuth
 * turns one param into the PapPreAuth request, choosing Google Pay or stored-card fields.
 */
package unnamed

import au.com.jalreto.domain.models.pap.GooglePayStateData
import au.com.jalreto.domain.models.pap.GooglePayStateDataPaymentMethod
import au.com.jalreto.domain.models.pap.PapAuthorizeParam
import au.com.jalreto.domain.models.pap.PapPaymentMethod
import au.com.jalreto.domain.models.pap.PapPreAuth
import au.com.jalreto.domain.models.pap.PaymentRequestMethod
import au.com.jalreto.domain.models.pap.PaymentRequestMethodAdditionalData
import au.com.jalreto.domain.models.pap.StateData
import au.com.jalreto.domain.models.pap.StateDataPaymentMethod

import com.google.gson.Gson
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PapAuthorizeUseCase(
    val syviRiaApi: SyviRiaApi,
    val cachePapTrxUseCase: PapTransactionStarter,
    val analytics: Analytics
): ArgumentHolder(CoroutineDispatchers.background) {

    /**
     * A flow of the reservation for the first param: loading, then the reserved pre-auth or the
     * error (see reservePapPreAuth).
     */
    override suspend fun callSuspend(args: Array<Any?>): Any?
            = flow { reservePapPreAuth(args.filterIsInstance<PapAuthorizeParam>().toTypedArray(), this@PapAuthorizeUseCase) }

    /**
     * The same flow, for callers that hand the params over as an array or one by one.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(args: Array<out PapAuthorizeParam>): Flow<ResultWrapper<PapReservedPreAuth?>> =
        callWithArgs(args) as Flow<ResultWrapper<PapReservedPreAuth?>>

    /**
     * Wraps the single param in a one-element array, so it takes the same path as the array
     * overload.
     */
    suspend operator fun invoke(param: PapAuthorizeParam): Flow<ResultWrapper<PapReservedPreAuth?>> = invoke(arrayOf(param))

    companion object {
        fun buildPreAuth(
            isGPay: Boolean,
            param: PapAuthorizeParam
        ): PapPreAuth = with(param) {
            // Google Pay uses the ADYEN_HPP method value, and a stored card uses ADYEN_ONECLICK.
            val paymentType = if (isGPay) PapPaymentMethod.ADYEN_HPP.value
            else PapPaymentMethod.ADYEN_ONECLICK.value

            // gPayToken must be non-null when isGPay is true, and recurringDetailReference must be
            // non-null when it is false; otherwise the !! throws NullPointerException.
            val additionalData = if (isGPay) {
                GooglePayStateData(GooglePayStateDataPaymentMethod("paywithgoogle", gPayToken!!))
            } else {
                StateData(StateDataPaymentMethod(recurringDetailReference!!, brand))
            }

            // brand_code carries the param's variant only for Google Pay; stored-card requests
            // send null.
            val variant = if (isGPay) param.variant else null
            // A new Gson instance turns the chosen state data into a JSON string, which is then
            // nested inside the payment method.
            PapPreAuth(
                storeId = storeId,
                storeName = storeName,
                pump = pumpNo,
                amount = amount,
                paymentMethod = PaymentRequestMethod(
                    method = paymentType,
                    additional_data = PaymentRequestMethodAdditionalData(
                        stateData = Gson().toJson(additionalData),
                        brand_code = variant
                    )
                ),
                cartId = cartId
            )
        }
    }
}
