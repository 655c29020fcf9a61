package unnamed

import android.util.Log
import android.view.View

import au.com.jalreto.data.models.config.SvMobileCheckoutConfig

import kotlinx.coroutines.Dispatchers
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
         * sessionId lives in the companion, so all instances share it. It is cleared only after a
         * cancel event completes without error.
         */
        var sessionId: String = ""


    }

    val scanLiveData = LoadingVisibilityObservable<BeaconScanViewState>()
    val scannedItems = ArrayList<ReactScannedItem>()
    val scanCountLiveData = LoadingVisibilityObservable<Int>()
    /**
     * The fallback applies when the config has no mobileCheckOut section. scanThrottleDuplicate
     * goes to delay, so 5000 means 5 seconds.
     */
    val mobileCheckOutConfig: SvMobileCheckoutConfig =
        configRepo.loadConfig().mobileCheckOut ?: SvMobileCheckoutConfig(
            scanThrottle = 500,
            scanThrottleDuplicate = 5000,
            scanTimeout = 10000,
            finishMobileCheckoutSessionTimeout = 3000,
            abandonMobileCheckoutSessionTimeout = 3000
        )
    val scanThrottle = mobileCheckOutConfig.scanThrottle
    val scanThrottleDuplicate = mobileCheckOutConfig.scanThrottleDuplicate

    val scanEnabledLiveData = LoadingVisibilityObservable(true)
    val errorLiveData = LoadingVisibilityObservable<Throwable>()
    val loadingLiveData = LoadingVisibilityObservable<Boolean>()
    /**
     * A missing profile yields empty strings for both values.
     */
    val customerId = userProfileRepo.loadUserProfile()?.customerId.orEmpty()
    val emailAddress = userProfileRepo.loadUserProfile()?.emailAddress.orEmpty()

    val checkoutLiveData = LoadingVisibilityObservable<Boolean>()
    val checkoutEvents = SingleLiveEvent<McoBarcodeScan>()

    val cartCountLiveData = LoadingVisibilityObservable(0)
    val paymentLiveData = LoadingVisibilityObservable<PaymentSuccess?>()
    val navigationEvents = SingleLiveEvent<Unit?>()
    val dialogEvents = SingleLiveEvent<FeedbackAlertDialogEvent?>()
    val snackbarEvents = SingleLiveEvent<TextSource?>()
    val stepLiveData = LoadingVisibilityObservable<Int>(View.GONE)
    val finishEvents = SingleLiveEvent<SessionFinishedEvent?>()

    var lastIndex = -1

    private val eventSubscription = eventMapper.eventFlow.subscribe()

    init {
        ViewModelScopes.scopeOf(this).launch(io) {
            eventSubscription.collect {
                Log.e("CheckoutViewModel", "Received event: ${it.type}")
                when (it.type) {
                    is Start -> {
                        scanLiveData.postValue(StartScanViewState)
                        scanEnabledLiveData.postValue(true)
                        scanCountLiveData.postValue(0)
                    }
                    is Scan -> if (!scannedItems.any { xt -> xt.barcode == it.type.barcodeScan.barcode || xt.barcode == (it.type.barcodeScan.barcode.trim()) }) {
                        // The item is accepted only if its count is one past the last item's, e.g.
                        // last 3 needs 4. Other scans are dropped silently.
                        if (scannedItems.isEmpty() || (it.payload as ReactScannedItem).count - 1 == scannedItems.last().count) {
                            scannedItems.add(it.payload as ReactScannedItem)
                            scanCountLiveData.postValue(scannedItems.size)
                            scanLiveData.postValue(ScanViewState(it.type.barcodeScan))
                        }
                    } else {
                        val throttled = scanLiveData.value
                        // Skipped while already showing a duplicate, so repeat duplicates do not
                        // stack delays.
                        if (throttled !is DuplicateScanViewState) {
                            withContext(Dispatchers.Main) {
                                scanLiveData.value = DuplicateScanViewState
                                scanEnabledLiveData.value = false
                                // This delay suspends the collector, so no further event is
                                // handled until scanning is re-enabled.
                                kotlinx.coroutines.delay(scanThrottleDuplicate.toLong())
                                scanLiveData.value = StartScanViewState
                                scanEnabledLiveData.value = true
                            }

                        }
                    }
                    is UndoScan -> {
                        // lastUndoIndex is one-based: 1 removes index 0. Out-of-range values
                        // change nothing, but lastIndex still keeps the computed value.
                        lastIndex = it.type.undoScan.lastUndoIndex - 1
                        if (scannedItems.size > lastIndex && lastIndex >= 0) {
                            scannedItems.removeAt(lastIndex)
                            scanCountLiveData.postValue(scannedItems.size)
                        }
                    }
                    is SdkReady -> {
                        val currentState = scanLiveData.value
                        // Avoids reposting the connected state when it is already shown.
                        if (currentState !is ConnectedScanViewState)
                            scanLiveData.postValue(ConnectedScanViewState)
                    }
                    is CompleteError -> Log.e(
                        "CheckoutViewModel",
                        "Error received from RN",
                        it.type.reactError.throwable
                    )
                    is CompleteLink -> {
                        // Only CancelSession is acted on; other completions are ignored.
                        if (it.type.reactComplete == ReactComplete.CancelSession) {
                            withContext(Dispatchers.Main) {
                                loadingLiveData.value = true
                            }

                            // Quantities are summed before the list is cleared. An item with
                            // quantity 2 counts twice.
                            val cartCount = scannedItems.sumBy { xt -> xt.quantity }

                            scannedItems.clear()
                            scanCountLiveData.postValue(scannedItems.size)

                            // With nothing in the cart, no cancel call is made and only navigation
                            // fires.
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
                                    // On failure only this event is abandoned: collection goes on,
                                    // but sessionId keeps its value.
                                    return@collect
                                }

                                // A null result still posts a default PaymentSuccess, so observers
                                // always get a value.
                                paymentLiveData.postValue(paymentSuccess ?: PaymentSuccess())
                                val resetStateAndNavigate = it.copy(reactComplete = ReactComplete.ResetStateAndNavigate)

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

    override fun onCleared() {
        // Stops the event collection started in init.
        eventSubscription.cancel(null)
    }
}
