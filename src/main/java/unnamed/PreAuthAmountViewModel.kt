package unnamed

class PreAuthAmountViewModel(
    private val preAuthAmountListUseCase: PreAuthAmountListUseCase,
    private val getSelectedAmountByRestrictedPumpUseCase: GetSelectedAmountByRestrictedPumpUseCase,
    private val getRestrictedPumpUseCase: GetRestrictedPumpUseCase,
    private val getCachePreAuthSelectedAmountUseCase: GetCachePreAuthSelectedAmountUseCase,
    private val cachePreAuthSelectedAmountUseCase: CachePreAuthSelectedAmountUseCase,
) : BaseViewModel() {
    private val preAuthAmountJob = CoroutineBuilders.liveData(block = PreAuthAmountListFlow(this))
    private val restrictedPumpJob = CoroutineBuilders.liveData(block = PreAuthAmountsCoroutine(this))

    // a pump with a limited amount caps the pre-authorisation at 100
    suspend fun getMaxPreAuthAmount(): Int? {
        // Null means no cap applies.
        return when {
            isRestrictedPumpAmountLimited() -> 100
            else -> null
        }
    }

    /**
     * A missing pump counts as not limited.
     */
    suspend fun isRestrictedPumpAmountLimited(): Boolean {
        return getRestrictedPumpUseCase.execute().let { pump ->
            pump?.isPapAmountLimited ?: false
        }
    }
}
