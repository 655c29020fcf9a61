package unnamed

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.navigation.NavDirections
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.Pap3DSParam
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.adyen.checkout.components.model.payments.response.Action
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the payment-method screen: loads the pre-auth amount and preferred stored method, and
 * turns 3DS results into navigation events.
 */
class PaymentMethodViewModel(
    private val payRepo: PaymentMethodsRepository,
    val papRepo: PapTransactionRepository,
    val preAuthAndReserveUseCase: PapAuthorizeUseCase,
    private val preAuth3DSUseCase: Pap3DSCacheUseCase,
    cachePumpNumberUseCase: CachePumpNumberUseCase,
    val preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
    private val cachePreAuthSelectedAmountUseCase: SelectedAmountUpdate,
    private val getSelectedAmountByRestrictedPumpUseCase: PapAmountCoercer,
    val cachePreAuthSelectedPaymentTypeUseCase: SetPapStatusAction,
    ) : BaseViewModel() {

    /**
     * Lives in the companion object, so the value is shared by every instance.
     */
    companion object{
        var cachedCartId : String? =null
    }

    val navigateTo3DS = SingleLiveEvent<Any>()
    val progressVisibility = LoadingVisibilityObservable(View.GONE)
    val preAuthAndReserveResult = LoadingVisibilityObservable<ResultWrapper<Any?>?>(null)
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

    // The screen observes these two (PapPreAuthFragmentLambda kinds 9 and 10), so they hold the
    // store and pump that getStoreId and getSelectedPumpNumber read.
    val storeInfo = LiveDataBuilders.build<Any?> { emit(papRepo.storeInfo) }
    val storedPumpNumberAtPumpScreen = LiveDataBuilders.build<Any?> { emit(cachePumpNumberUseCase()) }
    private var threeDSkey: String = ""
    val storeInfoName = LoadingVisibilityObservable<String?>()
    val storeInfoNameObservable: LiveData<String?> = storeInfoName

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
            // Reads the same store that storeInfo emits.
            storeInfoName.postValue(papRepo.storeInfo?.name)
        })
    }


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
            val threeDSResumeResponse =
                (preAuth3DSUseCase(Pap3DSParam(getSelectedAmountOrZero().toDouble(), getSelectedPumpNumber(),
                    getStoreId(), getStoreName(), cartId, threeDSResult)) as Flow<ResultWrapper<PapReservedPreAuth?>>).last()
            if (threeDSResumeResponse.isSuccess) {
                preAuthAndReserveResult.postValue(threeDSResumeResponse)
                navigateToPapStartFillingScreen.postValue(null)
                navigateEvent.postValue(PapPreAuthFragmentDirections.actionToStartFilling())
            } else {
                // Throws ClassCastException if the error is not a NetworkHandler.
                val error = threeDSResumeResponse.error as NetworkHandler
                if (error is NetworkHandler.Error502) {
                    // A missing proceedId leaves threeDSkey empty.
                    threeDSkey = error.finalMapper.proceedId ?: ""
                    newSv1Pin.postValue(null)
                } else if (error is NetworkHandler.Error504) {
                    navigateToProcessingPayment.postValue(null)
                } else {
                    preAuthAndReserveResult.postValue(threeDSResumeResponse)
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
    val preAuthErrorEvent = SingleLiveEvent<Exception>()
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

    /** Reserves the pump with the stored card (PapAuthorizeLambda). */
    fun payWithCard() {
        reserve { PapAuthorizeLambda(this@PaymentMethodViewModel)() }
    }

    /** Pays with Google Pay: the screen opens it for the chosen amount. */
    fun payNow() {
        googlePayEvent.postValue(getSelectedAmountOrZero() * 100)
    }

    /** Reserves the pump with the token Google Pay handed back (GooglePayAuthorizeLambda). */
    fun payWithToken(token: String) {
        reserve(GooglePayAuthorizeLambda(this, token))
    }

    // The order so far, as the screen's close action reports it (ActionBarPreauthorisationOptions,
    // in the order of its sibling close events): the store's id and name, the pump and the amount.
    val storeIdOrNull: String? get() = (storeInfo.value as StoreInfo?)?.id
    val storeNameOrNull: String? get() = (storeInfo.value as StoreInfo?)?.name
    val pumpNumberOrNull: Int? get() = storedPumpNumberAtPumpScreen.value as Int?
    fun getRedemptionAmountText(): Int = getSelectedAmountOrZero()

    /** The cart id the pre-authorisation was made for (the Google Pay path sets the card's). */
    var cartId: String = ""

    /**
     * The reservation made: a 3DS result goes back with its cart. One that needs 3DS hands its
     * action to the screen; one without goes on to the pump.
     */
    fun updateCartId(reserved: PapReservedPreAuth) {
        paymentData = reserved.cartId
        preAuthAndReserveResult.value = SuccessResult(reserved)
        val threeDS = reserved.threeDS
        if (threeDS != null) {
            // The 3DS payload holds the Adyen action under "action".
            threeDsEvent.value = Action.SERIALIZER.deserialize(JSONObject(JSONObject(threeDS).getString("action")))
        } else {
            successEvent.value = Unit
            navigateToPapStartFillingScreen.value = null
            navigateEvent.value = PapPreAuthFragmentDirections.actionToStartFilling()
        }
    }

    /**
     * Runs a reservation on the main thread (where the lambdas publish their results); a failure
     * it published or threw is shown by the screen.
     */
    private fun reserve(authorize: suspend CoroutineScope.() -> Unit) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), null, {
            try {
                authorize()
                (preAuthAndReserveResult.value as? ErrorResult<*>)?.exception?.let { preAuthErrorEvent.value = it }
            } catch (e: Exception) {
                preAuthErrorEvent.value = e
            }
        })
    }

    fun changePaymentMethod() {
        navigateEvent.postValue(PapPreAuthFragmentDirections.actionToPaymentMethods())
    }

    /** The 3DS2 challenge finished: its result goes to the server with the waiting cart. */
    fun handleThreeDsResult(result: ActionComponentData) {
        submitThreeDsResult(paymentData, ActionComponentData.SERIALIZER.serialize(result).toString())
    }

    fun handleThreeDsError(error: ComponentError) {
        preAuthErrorEvent.postValue(error.exception)
    }

    /**
     * The redirect 3DS screen (ThreeDSOneActivity) posted its result: as PapPreAuthFragmentLambda
     * kind 0 does, it goes to the server with the waiting cart.
     */
    fun handleSelectAmountResult(result: Any?) {
        (result as ActionComponentData?)?.let { handleThreeDsResult(it) }
    }

    /** The payment methods screen closed: the stored card is read again. */
    fun handleSelectPaymentMethodResult(result: Any?) {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, {
            loadStoredPaymentMethod()
            cardChangedEvent.postValue(Unit)
        })
    }

    internal fun resetPaymentState() {
        sv1AddPayment.postValue(View.VISIBLE)
        sv1AutoTopUp.postValue(View.GONE)
        isWalletPaymentSelected.postValue(View.GONE)
    }

}
