package unnamed

class PreAuthViewModel
constructor(val getCachePapStoreUseCase: GetCachePapStoreUseCase,
            val getCachePapTrxUseCase: DataFetcher,
            val deleteCachePapTrxUseCase: StateMachine,
            val cachePumpNumberUseCase: CachePumpNumberUseCase,
            val preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
            val cachePreAuthSelectedPaymentTypeUseCase: SetPapStatusAction,
            val resetCachePreAuthSelectedPaymentTypeUseCase: PapStateResetTask,
) : BaseViewModel2() {
  val preAuthAmountState = MiscUtils.wrapNullable(BestPriceSuccess(null, 6))
  val preAuthAmountFlow = preAuthAmountState

  // Starts the store-info fetch at construction, in the view-model scope.
  init {
    CoroutineLauncher.launch(ViewModelScopes.getScope(this), null, FetchStoreInfoLambda2(this, null), 3)
  }

  // Initializers and init blocks run in declaration order, so this job is built after that fetch
  // is launched.
  val initJob = CoroutineBuilders.build(null, SequenceProcessingLambda(this, null), 3)
}
