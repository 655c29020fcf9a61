package unnamed

import android.view.View
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo

/**
 * Drives the payment-method screen: loads the pre-auth amount and preferred stored method, and
 * turns 3DS results into navigation events.
 */
class PaymentMethodViewModel(
    private val payRepo: PaymentMethodsRepository,
    private val papRepo: PapTransactionRepository,
    private val preAuthAndReserveUseCase: PapAuthorizeUseCase,
    private val preAuth3DSUseCase: Pap3DSCacheUseCase,
    cachePumpNumberUseCase: PapCountSetter,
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
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background) {
            // The raw amount goes through the restricted-pump coercer first, so the cached and
            // published values are always the same number.
            val selectedAmount = getSelectedAmountByRestrictedPumpUseCase(preAuthSelectedAmountUseCase())
            cachePreAuthSelectedAmountUseCase(selectedAmount)
            preAuthSelectedAmount.publish(selectedAmount)
            // The stored method is only loaded after the amount has been published.
            loadStoredPaymentMethod()
        }
        CoroutineLauncher.launch(ViewModelScopes.of(this)) {
            // Publishes null when storeInfo has no value yet.
            storeInfoName.publish((storeInfo.current() as StoreInfo?)?.name)
        }
    }

    private val storeInfo = LiveDataBuilders.build { emit(cachePreAuthSelectedPaymentTypeUseCase()) }
    private val storedPumpNumberAtPumpScreen = LiveDataBuilders.build { emit(cachePumpNumberUseCase()) }
    private var threeDSkey: String = ""
    val storeInfoName = LoadingVisibilityObservable<String?>()
    val storeInfoNameObservable = LiveDataConverter.convert(storeInfoName)

    /**
     * A missing preferred method and a failed lookup both fall back to the wallet view, so the
     * view groups are always left in a defined state.
     */
    private suspend fun loadStoredPaymentMethod() {
        try {
            val storedMethod = payRepo.getPreferredStoredPaymentMethod()
            if (storedMethod != null) {
                selectedStoredPaymentMethod.publish(storedMethod)
                // Exactly one of the three view groups is visible at a time.
                sv1AutoTopUp.publish(View.VISIBLE)
                isWalletPaymentSelected.publish(View.GONE)
                sv1AddPayment.publish(View.GONE)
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
        return storedPumpNumberAtPumpScreen.current() as Int? ?: throw RuntimeException("No Selected Pump")
    }
    /**
     * Zero stands for no amount chosen yet.
     */
    fun getSelectedAmountOrZero(): Int {
        return preAuthSelectedAmountObservable.current() ?: 0
    }
    fun getStoreId(): String {
        return (storeInfo.current() as StoreInfo?)?.id ?: throw RuntimeException("No Store Id")
    }
    fun getStoreName(): String {
        // Also writes the store name into PapViewModel.papCartId.
        return (storeInfo.current() as StoreInfo?)?.name?.apply{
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
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background) {
            val threeDSResumeResponse =
                preAuth3DSUseCase(cartId, threeDSResult)
            if (threeDSResumeResponse.isSuccess) {
                preAuthAndReserveResult.publish(threeDSResumeResponse)
                navigateToPapStartFillingScreen.call()
            } else {
                // Throws ClassCastException if the error is not a NetworkHandler.
                val error = threeDSResumeResponse.error as NetworkHandler
                if (error is NetworkHandler.Error502) {
                    // A missing proceedId leaves threeDSkey empty.
                    threeDSkey = error.finalMapper.proceedId ?: ""
                    newSv1Pin.call()
                } else if (error is NetworkHandler.Error504) {
                    navigateToProcessingPayment.call()
                } else {
                    preAuthAndReserveResult.publish(threeDSResumeResponse)
                }
            }
        }
    }
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            progressVisibility.publish(View.VISIBLE)
        } else {
            // Hiding progress also clears the last pre-auth result to null.
            preAuthAndReserveResult.assign(null)
            progressVisibility.publish(View.GONE)
        }
    }
    /**
     * The wallet view is shown and both SV1 groups are hidden.
     */
    fun resetPaymentViews() {
        isWalletPaymentSelected.publish(View.VISIBLE)
        sv1AutoTopUp.publish(View.GONE)
        sv1AddPayment.publish(View.GONE)
    }
    private fun resetPaymentState() {
        sv1AddPayment.publish(View.VISIBLE)
        sv1AutoTopUp.publish(View.GONE)
        isWalletPaymentSelected.publish(View.GONE)
    }

}
