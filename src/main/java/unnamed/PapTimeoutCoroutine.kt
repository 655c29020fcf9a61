package unnamed

import au.com.jalreto.domain.models.pap.PapTrx

suspend fun papTimeoutCoroutine(viewModel: PapViewModel) {
    // With no cached transaction or no timeout, timeoutJob keeps its previous value.
    viewModel.cachePapTrxUseCase.callWithArgs()?.run(PapTrx::getTimeOutAsDuration)?.let { timeoutDuration ->
        viewModel.timeoutJob = viewModel.makeTimeoutCoroutine(timeoutDuration)
    }
}
