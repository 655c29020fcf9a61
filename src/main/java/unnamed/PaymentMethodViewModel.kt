package unnamed

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.Pap3DSParam
import au.com.jalreto.domain.models.pap.PapAuthorizeParam
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.payments.response.Action
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Drives the payment-method screen: loads the pre-auth amount and preferred stored method, and
 * turns 3DS results into navigation events.
 */
class PaymentMethodViewModel(
    private val payRepo: PaymentMethodsRepository,
    val papRepo: PapTransactionRepository,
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
    suspend fun loadStoredPaymentMethod() {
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
                navigateEvent.postValue(PapPreAuthFragmentDirections.actionToStartFilling())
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
    // ---- The pre-authorisation screen (PapPreAuthFragment) ----

    /** The amount chosen for the pump, in dollars. */
    val selectedAmountEvent: LiveData<Int?> = preAuthSelectedAmount

    /** The stored card the pump is paid with; null when none is stored. */
    val storedPaymentMethod: LiveData<SvStoredPaymentMethod?> = selectedStoredPaymentMethod

    /** "Pay with card" shows while a card is stored, "pay now" (Google Pay) while the wallet is chosen. */
    val payWithCardVisibility: LiveData<Int> = sv1AutoTopUp
    val payNowVisibility: LiveData<Int> = isWalletPaymentSelected

    val navigateEvent = SingleLiveEvent<NavDirections?>()
    val threeDsEvent = SingleLiveEvent<Action>()
    val cardChangedEvent = SingleLiveEvent<Unit>()
    /** Google Pay is asked for this amount, in cents. */
    val googlePayEvent = SingleLiveEvent<Int>()
    val errorEvent2 = SingleLiveEvent<Exception>()
    val successEvent = SingleLiveEvent<Unit>()
    val dismissEvent = SingleLiveEvent<Unit>()

    // The layout's own reads: the same button states, the loading text and its three taps.
    val payWithCardButtonVisibility: LiveData<Int> = sv1AutoTopUp
    val payNowButtonVisibility: LiveData<Int> = isWalletPaymentSelected
    val buyWithGooglePayButtonVisibility: LiveData<Int> = isWalletPaymentSelected
    val loadingMessage = LoadingVisibilityObservable<String?>(null)
    val selectedPumpClicked = SingleLiveEvent<Unit>()
    val changeFuelAmountClicked = SingleLiveEvent<Unit>()
    val payWithGpayClicked = SingleLiveEvent<Unit>()

    val errorEvent = ObservableField<Exception?>()
    val payButtonVisibility = ObservableInt(View.GONE)
    val changeButtonVisibility = ObservableInt(View.GONE)

    /** The cart of the reservation that waits on its 3DS challenge. */
    var paymentData: String = ""

    fun saveAmount(amount: Int) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            cachePreAuthSelectedAmountUseCase(amount)
            preAuthSelectedAmount.postValue(amount)
        })
    }

    /** No amount is chosen any more; a new one has to be picked. */
    fun resetSelectedAmount() {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            cachePreAuthSelectedAmountUseCase(null)
            preAuthSelectedAmount.postValue(null)
        })
    }

    /**
     * Reads the stored card again, then shows the pay and change buttons. A refresh and a first
     * load do the same.
     */
    fun resetCounts(isRefresh: Boolean) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            loadStoredPaymentMethod()
            payButtonVisibility.set(View.VISIBLE)
            changeButtonVisibility.set(View.VISIBLE)
        })
    }

    /** Reserves the pump with the stored card; without one the payment methods open instead. */
    fun payWithCard() {
        val card = selectedStoredPaymentMethod.value
        if (card == null) {
            navigateEvent.postValue(PapPreAuthFragmentDirections.actionToPaymentMethods())
            return
        }
        reservePreAuth { amount, pump, storeId, storeName ->
            PapAuthorizeParam(amount, pump, storeId, storeName, brand = card.brand.orEmpty(), recurringDetailReference = card.id)
        }
    }

    /** Pays with Google Pay: the screen opens it for the chosen amount. */
    fun payNow() {
        googlePayEvent.postValue(getSelectedAmountOrZero() * 100)
    }

    /** Reserves the pump with the token Google Pay handed back. */
    fun payWithToken(token: String) {
        reservePreAuth { amount, pump, storeId, storeName ->
            PapAuthorizeParam(amount, pump, storeId, storeName, brand = "paywithgoogle", gPayToken = token)
        }
    }

    fun changePaymentMethod() {
        navigateEvent.postValue(PapPreAuthFragmentDirections.actionToPaymentMethods())
    }

    /** The 3DS2 challenge finished: its result goes to the server with the waiting cart. */
    fun handleThreeDsResult(result: ActionComponentData) {
        submitThreeDsResult(paymentData, ActionComponentData.SERIALIZER.serialize(result).toString())
    }

    fun handleThreeDsError(error: ComponentError) {
        errorEvent2.postValue(error.exception)
    }

    /** The amount screen closed: the amount is read again from where it was kept. */
    fun handleSelectAmountResult(result: Any?) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            preAuthSelectedAmount.postValue(getSelectedAmountByRestrictedPumpUseCase(preAuthSelectedAmountUseCase()) as Int?)
        })
    }

    /** The payment methods screen closed: the stored card is read again. */
    fun handleSelectPaymentMethodResult(result: Any?) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            loadStoredPaymentMethod()
            cardChangedEvent.postValue(Unit)
        })
    }

    /**
     * Reserves the pump for the chosen amount. A reservation that needs 3DS hands its action to
     * the screen; one without goes on to the pump; a failure is shown.
     */
    private fun reservePreAuth(param: (Double, Int, String, String) -> PapAuthorizeParam) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            try {
                val request = param(getSelectedAmountOrZero().toDouble(), getSelectedPumpNumber(), getStoreId(), getStoreName())
                val result = (preAuthAndReserveUseCase(request) as Flow<ResultWrapper<PapReservedPreAuth?>>).last()
                if (result is SuccessResult) {
                    val reserved = result.data
                    val threeDS = reserved?.threeDS
                    if (reserved != null && threeDS != null) {
                        paymentData = reserved.cartId
                        // The 3DS payload holds the Adyen action under "action".
                        threeDsEvent.postValue(Action.SERIALIZER.deserialize(JSONObject(JSONObject(threeDS).getString("action"))))
                    } else {
                        preAuthAndReserveResult.postValue(SuccessResult(Unit))
                        successEvent.postValue(Unit)
                        navigateEvent.postValue(PapPreAuthFragmentDirections.actionToStartFilling())
                    }
                } else {
                    val error = (result as ErrorResult).exception ?: RuntimeException("Pre-authorisation failed")
                    preAuthAndReserveResult.postValue(ErrorResult(null, error))
                    errorEvent2.postValue(error)
                }
            } catch (e: Exception) {
                errorEvent2.postValue(e)
            }
        })
    }

    private fun resetPaymentState() {
        sv1AddPayment.postValue(View.VISIBLE)
        sv1AutoTopUp.postValue(View.GONE)
        isWalletPaymentSelected.postValue(View.GONE)
    }

}
