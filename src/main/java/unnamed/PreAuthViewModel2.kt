package unnamed

import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo
import androidx.lifecycle.MutableLiveData

class PreAuthViewModel2(
        remoteConfigLoadUseCase: ConfigFetcher,
        papRepo: PapRepository2,
        payRepo: PaymentMethodsRepository,
        cachePumpNumberUseCase: CachePumpNumberUseCase,
        preAuthSelectedAmountUseCase: PreAuthAmountUseCase,
) : BaseViewModel2() {

    val remoteConfigLoad = remoteConfigLoadUseCase
    val papRepository = papRepo
    val payRepository = payRepo
    val pumpNumberLiveData = SingleLiveEvent<Int>()
    val loadingLiveData = MutableLiveData<Boolean>(false)

    val amountLiveData = SingleLiveEvent<Int>()
    val amountSource = SingleLiveEvent<Int>()
    /**
     * amount is the same object as amountSource, not a copy.
     */
    val amount = amountSource

    val preAuthAmount = preAuthSelectedAmountUseCase.selectedAmount()

    val selectedAmountSource = MutableLiveData<Int>()
    /**
     * selectedAmount is the same object as selectedAmountSource.
     */
    val selectedAmount = (selectedAmountSource)

    /**
     * The pumpNumber reference is read once, at construction.
     */
    val cachedPumpNumber = cachePumpNumberUseCase.cache.pumpNumber

    var storeInfo: StoreInfo? = null
    var storedPaymentMethod: SvStoredPaymentMethod? = null

    init {
        // Store info is fetched on the io dispatcher as soon as the view model is created.
        // storeInfo starts as null.
        CoroutineLauncher.launch(viewModelScope, CoroutineDispatchers.io, FetchStoreInfoLambda(this, null))
    }
}
