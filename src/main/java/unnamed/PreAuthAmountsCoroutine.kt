/*
 * Gathers the pre-authorisation amount list, the cached selected amount passed through the
 * restricted-pump use case, and the maximum amount, and emits them to the LiveData collector as
 * one SuccessResult triple. Any Exception thrown while gathering, casting or emitting is emitted
 * instead as an ErrorResult with a null first argument.
 */
package unnamed

import androidx.lifecycle.LiveDataScope

class PreAuthAmountsCoroutine(
    private val owner: PreAuthAmountViewModel,
) {
    suspend operator fun invoke(collector: LiveDataScope<ResultWrapper<Triple<List<Int>, Int?, Int?>>>) {
        try {
            val listSource = owner.preAuthAmountListUseCase
            // The configured pre-authorisation amounts
            val amounts = listSource() as List<Int>
            val selectedAmount = owner.getSelectedAmountByRestrictedPumpUseCase(
                owner.getCachePreAuthSelectedAmountUseCase.callWithArgs()
            ) as Int?
            collector.emit(
                SuccessResult(
                    Triple(
                        amounts,
                        selectedAmount,
                        owner.getMaxPreAuthAmount()
                    )
                )
            );
        }
        catch(exception: Exception) {
            collector.emit(
                ErrorResult(null, exception)
            );
        }
    }
}
