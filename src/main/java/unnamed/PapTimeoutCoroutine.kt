/*
 * Reads the cached PapTrx and stores a timeout job for its duration. With no trx or duration,
 * timeoutJob stays unchanged.
 */
package unnamed

import au.com.jalreto.domain.models.pap.PapTrx

suspend fun papTimeoutCoroutine(viewModel: PapViewModel) {
    (viewModel.cachePapTrxUseCase.callWithArgs() as PapTrx?)?.run(PapTrx::timeOutAsDuration)?.let { timeoutDuration ->
        viewModel.timeoutJob = viewModel.makeTimeoutCoroutine(timeoutDuration)
    }
}
