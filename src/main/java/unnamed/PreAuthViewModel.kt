package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.pap.PapTrx
import kotlinx.coroutines.cancelChildren

class PreAuthViewModel
constructor(val getCachePapStoreUseCase: PapRepoLoader,
            val getCachePapTrxUseCase: GetCachePapTrxUseCase,
            val deleteCachePapTrxUseCase: DeleteCachePapTrxUseCase,
            val cachePumpNumberUseCase: CachePumpNumberUseCase,
            val preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
            val cachePreAuthSelectedPaymentTypeUseCase: SetPapStatusAction,
            val resetCachePreAuthSelectedPaymentTypeUseCase: PapStateResetTask,
) : BaseViewModel2() {
  // The drive-away flow: a finished drive-away's details, once reported, send the screen on
  // (ResultDispatcher case 5); until then it loads and the screen stays.
  val preAuthAmountState = MutableLiveData<ResultWrapper<DriveAwayDetails>>(LoadingResult())
  val preAuthAmountFlow = preAuthAmountState

  // The screen ends the fill of the stored transaction, which is taken (deleted) here. With none
  // stored there is no fill to end: the job's value sends the screen on.
  val initJob = liveData {
    if (getCachePapTrxUseCase() as PapTrx? == null) emit(Unit) else deleteCachePapTrxUseCase()
  }

  /**
   * Stops the work still running for the screen, as it is left.
   */
  fun sleep() {
    viewModelScope.coroutineContext.cancelChildren()
  }
}
