package unnamed

class PreAuthAmountsCoroutine(
    private val owner: PreAuthAmountViewModel,
) {
    /**
     * Any exception is emitted as an ErrorResult instead of propagating to the caller.
     */
    suspend operator fun invoke(collector: ValueCollector) {
        try {
            val listSource = owner.preAuthAmountListUseCase
            // Cached amounts win over the configured pre-authorisation amounts
            val amounts = listSource.cache.preAuthAmounts
                ?: resolveAppConfig(listSource.configSource).pap?.preAuthorisationAmounts
                ?: emptyList()
            val selectedAmount = owner.getSelectedAmountByRestrictedPumpUseCase.resolve(
                owner.getCachePreAuthSelectedAmountUseCase.callWithArgs()
            )
            // The triple holds the amounts, the selected amount, then the maximum amount.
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
