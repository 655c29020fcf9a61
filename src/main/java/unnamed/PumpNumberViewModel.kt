package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.StoreInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PumpNumberViewModel(
    private val papPrepareUseCase: PapPrepareUseCase,
    private val getCachePapStoreUseCase: PapRepoLoader,
    private val cachePumpNumberUseCase:  PapCountSetter,
    private val resetCachePumpNumberUseCase: PapRepoResetTask,
    private val getRestrictedPumpUseCase: RestrictedPumpUseCase
): BaseViewModel2(){

    private var storeInfo: StoreInfo? = null
    /**
     * Defaults to 8 until the cached maximum pump number replaces it.
     */
    val pumpNumberState = MutableLiveData(8)

    private val _pumpNumber = MutableLiveData<Int>()
    val pumpNumber: LiveData<Int> = _pumpNumber

    private val _isBusy = MutableLiveData<Boolean>(false)
    val isBusy: LiveData<Boolean> = _isBusy

    private val _navigationEvent = SingleLiveEvent<Unit>()
    val navigationEvent: LiveData<Unit> = _navigationEvent

    private val _errorEvent = SingleLiveEvent<String>()
    val errorEvent: LiveData<String> = _errorEvent

    private val _storeName = MutableLiveData<String>()
    val storeName = _storeName.asLiveData()

    private val _dismissEvent = SingleLiveEvent<Unit>()
    val dismissEvent: LiveData<Unit> = _dismissEvent

    private val pumpNumberText = MutableStateFlow("")

    init {
        viewModelScope.launch {
            getCachePapStoreUseCase.getStoreInfo()
            storeInfo = getCachePapStoreUseCase.getStoreInfo()
            // Falls back to "Store ID" when no store is cached or it has no name.
            _storeName.value = storeInfo?.sap1_rev_name ?: "Store ID"

            getCachePapStoreUseCase.getMaxPumpNo().map { pmpNo ->
                pumpNumberState.value = pmpNo
            }
        }
    }

    /**
     * The order id is set as text before caching, so it is updated even if caching suspends or
     * fails.
     */
    suspend fun setPumpNumber(num: Int) {
        pumpNumberText.value = num.toString()
        PapViewModel.papOrderId = num.toString()
        cachePumpNumberUseCase(num)
    }
}
