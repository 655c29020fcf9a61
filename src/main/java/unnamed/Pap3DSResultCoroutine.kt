/*
 * Runs the 3DS2 result step of a pay-at-pump pre-authorisation as a flow body. It emits loading,
 * sends the first param's result to the payment repository through processor, and then emits
 * either a reserved pre-auth or an error.
 */
package unnamed

import au.com.jalreto.data.models.pap.SvPap3DSResult
import au.com.jalreto.data.models.pap.SvPapPreAuthResponse
import au.com.jalreto.domain.models.pap.Pap3DSParam
import au.com.jalreto.domain.models.pap.Pap3DSResult
import au.com.jalreto.domain.models.pap.map
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import kotlinx.coroutines.flow.FlowCollector

class Pap3DSResultCoroutine(
    private val params: Array<out Pap3DSParam>,
    private val processor: Pap3DSCacheUseCase
) {

    /**
     * Emits a loading state, submits the 3DS2 result of the first param and emits
     * the reserved pre-auth or the error.
     */
    suspend fun invoke(scope: FlowCollector<ResultWrapper<PapReservedPreAuth?>>) {
        scope.emit(LoadingResult(null))

        // With no params nothing is sent, and the collector gets an error result after the loading
        // state.
        val result: ResultWrapper<PapReservedPreAuth?> = if (params.isEmpty()) {
            ErrorResult(
                null,
                IllegalArgumentException("Cannot process 3DS2 result!")
            )
        } else {
            try {
                // Only the first param is read, and any further entries are ignored.
                val param = params[0]
                val storeId = param.storeId
                val storeName = param.storeName
                val pumpNo = param.pumpNo
                val amount = param.amount
                val cartId = param.cartId

                val svPap3DSResult: SvPap3DSResult =
                    Pap3DSResult(storeId, storeName, pumpNo, amount, cartId, param.threeDSResult).map()
                val preAuthResponse: SvPapPreAuthResponse =
                    processor.payRepo.pap3DSResult(svPap3DSResult)

                // If not further verification is needed, we can now cache the pap trx
                if (preAuthResponse.threeDS == null) {
                    processor.cachePapTrxUseCase(preAuthResponse.cartId)
                }

                // Store name and pump number come from the request param, while the cart id and
                // any further 3DS challenge come from the response.
                SuccessResult(
                    PapReservedPreAuth(
                        params[0].storeName,
                        params[0].pumpNo,
                        preAuthResponse.cartId,
                        preAuthResponse.threeDS
                    )
                )
            } catch (ex: Exception) {
                // An exception from mapping, the repository or caching becomes an error result, so
                // the collector still gets the second emission.
                ErrorResult(null, ex)
            }
        }

        scope.emit(result)
    }
}
