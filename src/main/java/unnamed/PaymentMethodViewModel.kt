package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.Pap3DSParam
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import retrofit2.HttpException

/**
 * Drives the payment-method screen: loads the pre-auth amount and preferred stored method, and
 * turns 3DS results into navigation events.
 */
class PaymentMethodViewModel(
    private val payRepo: PaymentMethodsRepository,
    private val papRepo: PapTransactionRepository,
    private val preAuthAndReserveUseCase: PapAuthorizeUseCase,
    private val preAuth3DSUseCase: Pap3DSCacheUseCase,
    cachePumpNumberUseCase: CachePumpNumberUseCase,
    private val preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
    private val cachePreAuthSelectedAmountUseCase: SelectedAmountUpdate,
    private val getSelectedAmountByRestrictedPumpUseCase: PapAmountCoercer,
    private val cachePreAuthSelectedPaymentTypeUseCase: SetPapStatusAction,
    ) : BaseViewModel() {

    /**
     * Lives in the companion object, so the value is shared by every instance.
     */
    companion object{
        var cachedStoreName : String? =null
    }

    val navigateTo3DS = SingleLiveEvent<Any>()
    val progressVisibility = LoadingVisibilityObservable(View.GONE)
    val preAuthAndReserveResult = LoadingVisibilityObservable<ResultWrapper<Unit>?>(null)
    val selectedStoredPaymentMethod = LoadingVisibilityObservable<SvStoredPaymentMethod?>()
    val isWalletPaymentSelected = LoadingVisibilityObservable(View.GONE)
    val sv1AutoTopUp = LoadingVisibilityObservable(View.GONE)
    val sv1AddPayment = LoadingVisibilityObservable(View.GONE)
    val newSv1Pin = SingleLiveEvent<Any>()
    val reEnterPin = SingleLiveEvent<Any>()
    val navigateToPapStartFillingScreen = SingleLiveEvent<Any>()
    val navigateToProcessingPayment = SingleLiveEvent<Any>()
    val navigationEvent = SingleLiveEvent<Any>()
    val preAuthSelectedAmount = LoadingVisibilityObservable<Int?>()
    val preAuthSelectedAmountObservable = preAuthSelectedAmount

    init {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            // The raw amount goes through the restricted-pump coercer first, so the cached and
            // published values are always the same number.
            val selectedAmount = getSelectedAmountByRestrictedPumpUseCase(preAuthSelectedAmountUseCase()) as Int?
            cachePreAuthSelectedAmountUseCase(selectedAmount)
            preAuthSelectedAmount.postValue(selectedAmount)
            // The stored method is only loaded after the amount has been published.
            loadStoredPaymentMethod()
        })
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, {
            // Publishes null when storeInfo has no value yet.
            storeInfoName.postValue((storeInfo.value as StoreInfo?)?.name)
        })
    }

    private val storeInfo = LiveDataBuilders.build<Any?> { emit(papRepo.storeInfo) }
    private val storedPumpNumberAtPumpScreen = LiveDataBuilders.build<Any?> { emit(cachePumpNumberUseCase()) }
    private var threeDSkey: String = ""
    val storeInfoName = LoadingVisibilityObservable<String?>()
    val storeInfoNameObservable: LiveData<String?> = storeInfoName

    /**
     * A missing preferred method and a failed lookup both fall back to the wallet view, so the
     * view groups are always left in a defined state.
     */
    private suspend fun loadStoredPaymentMethod() {
        try {
            val storedMethod = payRepo.getPreferredStoredPaymentMethod()
            if (storedMethod != null) {
                selectedStoredPaymentMethod.postValue(storedMethod)
                // Exactly one of the three view groups is visible at a time.
                sv1AutoTopUp.postValue(View.VISIBLE)
                isWalletPaymentSelected.postValue(View.GONE)
                sv1AddPayment.postValue(View.GONE)
            } else {
                resetPaymentViews()
            }
        } catch (e: Exception) {
            resetPaymentViews()
        }
    }
    /**
     * Throws instead of returning a default, so call it only after the pump number has emitted.
     */
    fun getSelectedPumpNumber(): Int {
        return storedPumpNumberAtPumpScreen.value as Int? ?: throw RuntimeException("No Selected Pump")
    }
    /**
     * Zero stands for no amount chosen yet.
     */
    fun getSelectedAmountOrZero(): Int {
        return preAuthSelectedAmountObservable.value ?: 0
    }
    fun getStoreId(): String {
        return (storeInfo.value as StoreInfo?)?.id ?: throw RuntimeException("No Store Id")
    }
    fun getStoreName(): String {
        // Also writes the store name into PapViewModel.papCartId.
        return (storeInfo.value as StoreInfo?)?.name?.apply{
            PapViewModel.papCartId = this
        }?: throw RuntimeException("No Store Name")
    }

    /**
     * A 502 error carries an id for a fresh PIN entry. A 504 sends the user to the processing
     * screen. Any other error is published for the screen to show.
     */
    fun submitThreeDsResult(
        cartId: String,
        threeDSResult: String
    ) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            val param = Pap3DSParam(getSelectedAmountOrZero().toDouble(), getSelectedPumpNumber(),
                getStoreId(), getStoreName(), cartId, threeDSResult)
            val threeDSResumeResponse =
                (preAuth3DSUseCase(param) as Flow<ResultWrapper<PapReservedPreAuth?>>).last()
            if (threeDSResumeResponse is SuccessResult) {
                preAuthAndReserveResult.postValue(SuccessResult(Unit))
                navigateToPapStartFillingScreen.postValue(null)
            } else {
                val error = (threeDSResumeResponse as ErrorResult).error
                if (error is HttpException && error.code() == 502) {
                    // A fresh PIN entry is needed; threeDSkey stays as it is.
                    newSv1Pin.postValue(null)
                } else if (error is HttpException && error.code() == 504) {
                    navigateToProcessingPayment.postValue(null)
                } else {
                    preAuthAndReserveResult.postValue(ErrorResult(null, error))
                }
            }
        })
    }
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            progressVisibility.postValue(View.VISIBLE)
        } else {
            // Hiding progress also clears the last pre-auth result to null.
            preAuthAndReserveResult.value = null
            progressVisibility.postValue(View.GONE)
        }
    }
    /**
     * The wallet view is shown and both SV1 groups are hidden.
     */
    fun resetPaymentViews() {
        isWalletPaymentSelected.postValue(View.VISIBLE)
        sv1AutoTopUp.postValue(View.GONE)
        sv1AddPayment.postValue(View.GONE)
    }
    private fun resetPaymentState() {
        sv1AddPayment.postValue(View.VISIBLE)
        sv1AutoTopUp.postValue(View.GONE)
        isWalletPaymentSelected.postValue(View.GONE)
    }

}
