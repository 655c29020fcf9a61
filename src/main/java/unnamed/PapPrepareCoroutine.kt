/*
 * Emits two results in order: a loading result first, then either a success carrying the cart id
 * and 3DS data from the API response, or an error.
 */
package unnamed

import au.com.jalreto.data.models.pap.SvPapPrepare
import au.com.jalreto.domain.models.pap.PapPrepareParam
import au.com.jalreto.domain.models.pap.PapPreparedData

class PapPrepareCoroutine(
    private val params: Array<out PapPrepareParam>,
    private val repository: PapPrepareUseCase
) {

    suspend fun invoke(collector: SuspendAction) {
        // Emit loading status
        collector.emit(LoadingResult(null))

        var result: ResultWrapper<PapPreparedData>?
        if (params.isEmpty()) {
            result = ErrorResult(null, IllegalArgumentException("Cannot prepare cart"))
        } else {
            try {
                val response = repository.api.preparePap(
                    SvPapPrepare(params[0].storeId)
                )

                val responseBody = PapPreparedData(response.cartId, response.threeDS)
                result = SuccessResult(responseBody)
            } catch (ex: Exception) {
                // Exceptions from the API call or the mapping become an error result, so a failed
                // call still reaches the second emit.
                result = ErrorResult(null, ex)
            }
        }

        // Emit result
        collector.emit(result)
    }
}
