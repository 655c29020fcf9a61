package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.PapTrx
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class PreAuthViewModel
constructor(val getCachePapStoreUseCase: PapRepoLoader,
            val getCachePapTrxUseCase: GetCachePapTrxUseCase,
            val deleteCachePapTrxUseCase: DeleteCachePapTrxUseCase,
            val cachePumpNumberUseCase: CachePumpNumberUseCase,
            val preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
            val cachePreAuthSelectedPaymentTypeUseCase: SetPapStatusAction,
            val resetCachePreAuthSelectedPaymentTypeUseCase: PapStateResetTask,
) : BaseViewModel2() {
  val preAuthAmountState = MutableLiveData<ResultWrapper<StoreInfo>>(LoadingResult())
  val preAuthAmountFlow = preAuthAmountState

  // Starts the store-info fetch at construction, in the view-model scope.
  init {
    CoroutineLauncher.launch(ViewModelScopes.getScope(this), null, {
      preAuthAmountState.value = SuccessResult(getCachePapStoreUseCase() as StoreInfo?)
    }, 3)
  }

  // Initializers and init blocks run in declaration order, so this job is built after that fetch
  // is launched.
  // The stored transaction is handed on first and only then deleted.
  val initJob = liveData {
    emit(getCachePapTrxUseCase() as PapTrx?)
    deleteCachePapTrxUseCase()
  }

  /**
   * Stops the work still running for the screen (the store fetch), as it is left.
   */
  fun sleep() {
    viewModelScope.coroutineContext.cancelChildren()
  }
}
