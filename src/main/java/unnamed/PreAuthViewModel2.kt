package unnamed

import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

class PreAuthViewModel2(
        remoteConfigLoadUseCase: ConfigFetcher,
        papRepo: PapTransactionRepository,
        payRepo: PaymentMethodsRepository,
        cachePumpNumberUseCase: CachePumpNumberUseCase,
        preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
) : BaseViewModel2() {

    val remoteConfigLoad = remoteConfigLoadUseCase
    val papRepository = papRepo
    val payRepository = payRepo
    val pumpNumberLiveData = SingleLiveEvent<String>()
    val loadingLiveData = MutableLiveData<Boolean>(false)

    val amountLiveData = SingleLiveEvent<Int>()
    /**
     * Clicks on the info button of step 1 (set by the binding).
     */
    val amountSource = SingleLiveEvent<Unit>()
    val amount = SingleLiveEvent<Int>()

    /**
     * The "don't show again" checkbox (two-way bound).
     */
    @JvmField
    val dontShowAgainIsChecked = LoadingVisibilityObservable(false)

    val preAuthAmount = preAuthSelectedAmountUseCase.selectedAmount()

    val selectedAmountSource = MutableLiveData<Int>()
    /**
     * selectedAmount is the same object as selectedAmountSource.
     */
    val selectedAmount = (selectedAmountSource)

    /**
     * The pumpNumber reference is read once, at construction.
     */
    val cachedPumpNumber = cachePumpNumberUseCase.cache.cachedPumpNumber

    var storeInfo: StoreInfo? = null
    var storedPaymentMethod: SvStoredPaymentMethod? = null

    init {
        // Store info is fetched on the io dispatcher as soon as the view model is created.
        // storeInfo starts as null.
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.io, {
            storeInfo = papRepository.storeInfo
            storedPaymentMethod = payRepository.getPreferredStoredPaymentMethod()
        })
        cachedPumpNumber?.let { pumpNumberLiveData.value = it.toString() }
        preAuthAmount?.let { amountLiveData.value = it }
    }

    /**
     * Continue: a ticked "don't show again" is remembered, then the screen moves on (through
     * loadingLiveData).
     */
    fun startFillingButtonClicked() {
        if (dontShowAgainIsChecked.value == true) {
            papRepository.sharedPreferences.putValue(true, "skip_pap_instructions")
        }
        loadingLiveData.value = true
    }

    /**
     * The info button of step 2 shows the pre-authorisation info of the app config.
     */
    fun showPreAuthInfo() {
        CoroutineLauncher.launch(viewModelScope, null, { PapConfigLoader(this@PreAuthViewModel2).load() })
    }
}
