/*
 * Reserves a pay-at-pump pre-authorisation and emits its progress as results. It emits loading,
 * then either an error for an empty parameter array or the outcome of one reservation built from
 * the first parameter. The Google Pay or card endpoint is chosen by whether a Google Pay token is
 * present, and any exception is reported to analytics as a pump error before being emitted.
 */
package unnamed

import au.com.jalreto.domain.models.pap.PapAuthorizeParam
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import au.com.jalreto.domain.models.pap.map
import au.com.jalreto.exceptions.CustomMessagingException
import retrofit2.HttpException

suspend fun SuspendAction.reservePapPreAuth(params: Array<out PapAuthorizeParam>, repo: PapAuthorizeUseCase) {
    emit(LoadingResult<PapReservedPreAuth>())

    // The empty case emits ErrorResult<Unit> and stops, so no final result follows.
    if (params.isEmpty()) {
        val exception = IllegalArgumentException("Cannot reserve for pay@pump!")
        emit(ErrorResult<Unit>(exception = exception))
        return
    }

    // Only the first parameter is used; any further entries are ignored.
    val paramData = params[0]

    val result = try {
        val isGPay = paramData.gPayToken != null

        val preAuthModel = PapAuthorizeUseCase.buildPreAuth(isGPay, paramData).map().let {
            val preAuthResponse = if (isGPay) repo.syviRiaApi.reserveGooglePayPreAuth(it) else repo.syviRiaApi.reserveCardPreAuth(it)
            // Without a 3DS challenge the cart is cached right away
            if (preAuthResponse.threeDS == null) repo.cachePapTrxUseCase(preAuthResponse.cartId)
            PapReservedPreAuth(params[0].storeName, params[0].pumpNo, preAuthResponse.cartId, preAuthResponse.threeDS)
        }

        SuccessResult(preAuthModel)
    } catch (exception: Exception) {
        // Same token test as the request, so the error records the pay type that was attempted.
        val payType = if (paramData.gPayToken != null) GooglePayType else CardPayType


        var code = ""
        var message = ""

        // Other exception types leave code and message empty; an HttpException with status 402
        // gives code "402".
        when (exception) {
            is HttpException -> {
                code = exception.code().toString()
                message = exception.message()
            }
            is CustomMessagingException -> {
                code = exception.httpErrorCode.toString()
                // Without a messaging model the message stays as the empty string set above.
                message = exception.messagingModel?.code ?: message
            }
        }

        repo.analytics.track(
                EventPumpError(
                        paramData.storeId,
                        paramData.storeName,
                        paramData.pumpNo.toString(),
                        code,
                        message,
                        payType,
                        paramData.variant.toString()
                )
        )
        // Emitted after the analytics call, so tracking happens before observers see the error.
        ErrorResult<PapReservedPreAuth>(exception = exception)
    }

    emit(result)
}
