/*
 * Drives a mobile checkout screen from events that a React Native bridge emits. The init block
 * turns the bridge's event flow into a channel scoped to the view model, then collects
 * ReactCheckoutEvent items on the IO dispatcher, one at a time. Those events start a session,
 * record scans in order, reject duplicates with a timed pause, undo a scan, and cancel the session
 * through the payment use case. Results go out through LiveData holders and single-shot events
 * that the screen observes. Screen actions such as back or logout post a cancel event to the
 * bridge, and onCleared cancels the channel.
 */
package unnamed

import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import au.com.jalreto.data.models.config.SvMobileCheckoutConfig
import au.com.jalreto.domain.models.mco.CartDetails
import au.com.jalreto.domain.models.mco.McoBarcodeScan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckoutViewModel(
    private val eventMapper: ReactBridgeViewModel,
    private val cancelPaymentTransactionUseCase: CancelPaymentTransactionUseCase,
    private val payRepo: PaymentMethodsRepository,
    userProfileRepo: UserProfileRepo,
    private val mcoRepo: McoRepository,
    configRepo: ConfigSyncScope
) : BaseViewModel2() {

    companion object {

        /**
         * Lives in the companion, so every instance shares it. It is set on Start and sent with a
         * cancel. It is reset to empty after a cancel, but stays unchanged when the cancel call
         * throws.
         */
        var sessionId: String = ""

        /**
         * The action of the last 3DS challenge the checkout asked for.
         */
        var fcbToken: String? = null


    }

    val scanLiveData = LoadingVisibilityObservable<BeaconScanViewState>()
    /**
     * Changed only by the init collector, and kept in scan order; its size is the value that
     * scanCountLiveData reports.
     */
    val scannedItems = ArrayList<ReactScannedItem>()
    val scanCountLiveData = LoadingVisibilityObservable<Int>()
    /**
     * Falls back to built-in values when the loaded config has no mobile checkout section; delay
     * below uses the duplicate pause of 5000 as milliseconds.
     */
    val mobileCheckOutConfig: SvMobileCheckoutConfig =
        configRepo.loadConfig().mobileCheckOut ?: SvMobileCheckoutConfig(
            scanThrottle = 500,
            scanThrottleDuplicate = 5000,
            scanTimeout = 10000
        )
    val scanThrottle = mobileCheckOutConfig.scanThrottle
    val scanThrottleDuplicate = mobileCheckOutConfig.scanThrottleDuplicate

    val scanEnabledLiveData = LoadingVisibilityObservable(true)
    val errorLiveData = LoadingVisibilityObservable<Throwable>()
    val loadingLiveData = LoadingVisibilityObservable<Boolean>()

    /**
     * The loading overlay's visibility, shown while loadingLiveData is true.
     */
    @JvmField
    val loadingOverlayVisibility: LiveData<Int> = loadingLiveData.map { if (it) View.VISIBLE else View.GONE }
    /**
     * Each line calls loadUserProfile on its own; a missing profile or a missing field yields an
     * empty string.
     */
    val customerId = userProfileRepo.loadUserProfile()?.customerId.orEmpty()
    val emailAddress = userProfileRepo.loadUserProfile()?.emailAddress.orEmpty()

    val checkoutLiveData = LoadingVisibilityObservable<Boolean>()
    val checkoutEvents = SingleLiveEvent<McoBarcodeScan>()

    val cartCountLiveData = LoadingVisibilityObservable(0)
    val paymentLiveData = LoadingVisibilityObservable<PaymentSuccess?>()
    val navigationEvents = SingleLiveEvent<NavDirections?>()
    val dialogEvents = SingleLiveEvent<FeedbackAlertDialogEvent?>()
    val snackbarEvents = SingleLiveEvent<TextSource?>()
    val stepLiveData = LoadingVisibilityObservable<Int>(View.GONE)
    val finishEvents = SingleLiveEvent<SessionFinishedEvent?>()

    /**
     * Zero-based index from the last undo request, or -1 until one arrives.
     */
    var lastIndex = -1

    /**
     * What the screen hands to the React Native checkout.
     */
    val events: ReactBridgeViewModel get() = eventMapper

    // What the checkout's React events hand to the screen (ResultDispatcher): the cart details of
    // an add-card action, the last cart total, the navigate-to-landing action, the cart id, the
    // dismiss and snackbar events, and the last challenge action.
    val enrollSpotifyFlow = MutableLiveData<CartDetails>()
    var currentTab: Int = 0
    val paysApplePayNonce = MutableLiveData<GetActionComp>()
    val hasCachedTransactions = MutableLiveData<String>()
    val showFieldError = MutableLiveData<DismissEvent>()
    val hideSoftKeyboard = MutableLiveData<String>()
    val showSnackbar = MutableLiveData<SnackbarEvent>()

    /**
     * Field initialisers run before init, so this channel exists before the collector below reads
     * it. consumeAsFlow allows the channel to be collected only once.
     */
    private val eventSubscription = eventMapper.eventFlow.produceIn(ViewModelScopes.scopeOf(this))

    init {
        ViewModelScopes.scopeOf(this).launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO, so LiveData updates here use postValue; the branches that
            // need an immediate value switch to Main.
            eventSubscription.consumeAsFlow().filterIsInstance<ReactCheckoutEvent>().collect {
                Log.e("CheckoutViewModel", "Received event: ${it.type}")
                when (it.type) {
                    is Start -> {
                        // The session the checkout started, which a cancel names.
                        sessionId = it.payload as String
                        scanLiveData.postValue(StartScanViewState)
                        scanEnabledLiveData.postValue(true)
                        scanCountLiveData.postValue(0)
                    }
                    is Scan -> if (!scannedItems.any { xt -> xt.barcode == it.type.barcodeScan.barcode || xt.barcode == (it.type.barcodeScan.barcode.trim()) }) {
                        // An item is added only if it is the first, or if its count is one more
                        // than the last stored item's count. With a last count of 3, an item with
                        // count 4 is kept and one with count 5 is dropped without notice.
                        if (scannedItems.isEmpty() || (it.payload as ReactScannedItem).count - 1 == scannedItems.last().count) {
                            scannedItems.add(it.payload as ReactScannedItem)
                            scanCountLiveData.postValue(scannedItems.size)
                            scanLiveData.postValue(ScanViewState(it.type.barcodeScan))
                        }
                    } else {
                        // Reading value off the main thread can miss a postValue that is still
                        // pending.
                        val throttled = scanLiveData.value
                        if (throttled !is DuplicateScanViewState) {
                            // The whole pause runs on Main inside the collector. Scanning shows as
                            // disabled for scanThrottleDuplicate milliseconds, and later events
                            // wait until the pause ends.
                            withContext(Dispatchers.Main) {
                                scanLiveData.value = DuplicateScanViewState
                                scanEnabledLiveData.value = false
                                kotlinx.coroutines.delay(scanThrottleDuplicate.toLong())
                                scanLiveData.value = StartScanViewState
                                scanEnabledLiveData.value = true
                            }

                        }
                    }
                    is UndoScan -> {
                        // lastUndoIndex is one-based, so 3 removes scannedItems[2]. A value of 0,
                        // or one above the list size, leaves the list unchanged.
                        lastIndex = it.type.undoScan.lastUndoIndex - 1
                        if (scannedItems.size > lastIndex && lastIndex >= 0) {
                            scannedItems.removeAt(lastIndex)
                            scanCountLiveData.postValue(scannedItems.size)
                        }
                    }
                    is SdkReady -> {
                        val currentState = scanLiveData.value
                        // Posts only when the state changes to connected, so repeated SdkReady
                        // events don't emit again.
                        if (currentState !is ConnectedScanViewState)
                            scanLiveData.postValue(ConnectedScanViewState)
                    }
                    is CompleteError -> Log.e(
                        "CheckoutViewModel",
                        "Error received from RN",
                        it.type.reactError.throwable
                    )
                    is CompleteLink -> {
                        if (it.type.reactComplete == ReactComplete.CancelSession) {
                            withContext(Dispatchers.Main) {
                                // Set directly on Main so the overlay shows before the cancel work
                                // starts, rather than waiting for a post.
                                loadingLiveData.value = true
                            }

                            // Quantities are summed before the list is cleared, because this total
                            // decides below whether there is anything to cancel.
                            val cartCount = scannedItems.sumBy { xt -> xt.quantity }

                            scannedItems.clear()
                            scanCountLiveData.postValue(scannedItems.size)

                            // With an empty cart no payment call is made, and a null navigation
                            // event is posted instead.
                            if (cartCount > 0) {
                                val params = CancelPaymentTransactionUseCase.Param(
                                    mobileCheckoutSessionId = sessionId
                                )

                                val params1 = payRepo.getPreferredStoredPaymentMethod()

                                val paymentSuccess: PaymentSuccess?
                                try {
                                    paymentSuccess = cancelPaymentTransactionUseCase.execute(params, params1)
                                } catch (e: Exception) {
                                    Log.e("CheckoutViewModel", "Error cancel payment", e)
                                    errorLiveData.postValue(e)
                                    loadingLiveData.postValue(false)
                                    // On failure, the error and a hidden loading state are posted
                                    // and only this event's handling ends. The collector keeps
                                    // running, and sessionId keeps its value.
                                    return@collect
                                }

                                // A null result still posts a default PaymentSuccess, so observers
                                // get a value whenever the call succeeds.
                                paymentLiveData.postValue(paymentSuccess ?: PaymentSuccess())
                                // Copies the incoming CompleteLink, changing only its action, and
                                // sends the copy back to the bridge.
                                val resetStateAndNavigate = it.type.copy(reactComplete = ReactComplete.ResetStateAndNavigate)

                                eventMapper.postSwiftRN(resetStateAndNavigate)
                            } else
                                navigationEvents.postValue(null)
                            sessionId = ""
                        }
                    }
                }
            }
        }
    }

    /**
     * The wallet state last reported by the payment provider, as the checkout is told it.
     */
    var walletState: String = "UNAVAILABLE"

    /**
     * Back on the shop screen ends the session, as cancelling it in the checkout does.
     */
    fun onBackPressed() {
        eventMapper.postSwiftRN(CompleteLink(ReactComplete.CancelSession))
    }

    /**
     * The 3DS challenge's result (Adyen's action data, as JSON) goes to the checkout.
     */
    fun handle3DSChallengeResult(result: String) {
        events.acceptEvent(ThreeDsPayload(result))
    }

    /**
     * The shopper is signed out of the shop: the checkout session ends, as cancelling it does.
     */
    fun triggerLogout() {
        eventMapper.postSwiftRN(CompleteLink(ReactComplete.CancelSession))
    }

    /**
     * The shopper chose to stay in the shop: scanning resumes from the start state.
     */
    fun validate() {
        // Sets value directly, so it must be called on the main thread.
        scanEnabledLiveData.value = true
        scanLiveData.value = StartScanViewState
    }

    /**
     * Shows the loading overlay while the step is visible.
     */
    fun onEvent(step: Int) {
        // Any step other than View.VISIBLE, such as GONE or INVISIBLE, hides the overlay.
        loadingLiveData.value = step == View.VISIBLE
    }

    /**
     * Results handed back by the payment screens complete the payment.
     */
    fun uiResultsReceived(results: Any) {
        paymentLiveData.postValue(PaymentSuccess(results))
    }

    fun onWalletStateChanged(walletState: Any) {
        // Stores the text form of whatever object the provider passes in.
        this.walletState = walletState.toString()
    }

    override fun onCleared() {
        // Cancels the channel that the init collector reads, which ends that collection.
        eventSubscription.cancel(null)
    }
}
