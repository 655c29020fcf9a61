package unnamed

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.messaging.CtaMessageModel
import au.com.jalreto.domain.models.pap.PapPrepareParam
import au.com.jalreto.domain.models.pap.PapPreparedData
import au.com.jalreto.enums.MessageMode
import au.com.jalreto.exceptions.CustomMessagingException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PumpNumberViewModel(
    private val papPrepareUseCase: PapPrepareUseCase,
    private val getCachePapStoreUseCase: PapRepoLoader,
    private val cachePumpNumberUseCase:  PapCountSetter,
    val resetCachePumpNumberUseCase: PapRepoResetTask,
    private val getRestrictedPumpUseCase: RestrictedPumpUseCase
): BaseViewModel2(){

    var storeInfo: StoreInfo? = null
    /**
     * Defaults to 8 until the cached maximum pump number replaces it.
     */
    val pumpNumberState = MutableLiveData(8)

    // The last result of the store lookup, as the result collector hands it over.
    val storeResult = MutableLiveData<ResultWrapper<*>>()

    private val _pumpNumber = MutableLiveData<Int>()
    val pumpNumber: LiveData<Int> = _pumpNumber

    private val _isBusy = MutableLiveData<Boolean>(false)
    val isBusy: LiveData<Boolean> = _isBusy

    private val _navigationEvent = SingleLiveEvent<Unit>()
    val navigationEvent: LiveData<Unit> = _navigationEvent

    private val _errorEvent = SingleLiveEvent<String>()
    val errorEvent: LiveData<String> = _errorEvent

    private val _storeName = MutableLiveData<String>()
    val storeName: LiveData<String> = _storeName

    private val _dismissEvent = SingleLiveEvent<Unit>()
    val dismissEvent: LiveData<Unit> = _dismissEvent

    private val pumpNumberText = MutableStateFlow("")

    /**
     * The info button of the layout sets it (through the binding).
     */
    @JvmField
    val mutableDismissEvent: MutableLiveData<Unit> = _dismissEvent

    /**
     * Continue is enabled while no pump number is being saved.
     */
    @JvmField
    val onContinueButtonEnabled: LiveData<Boolean> = isBusy.map { !it }

    private val _errorEventLive = SingleLiveEvent<Exception>()
    private val _dismissEventLive = SingleLiveEvent<String>()

    val pumpNumberLive: LiveData<Int> = pumpNumber
    val storeNameLive: LiveData<String> = storeName
    val navigationEventLive: LiveData<Unit> = navigationEvent
    val errorEventLive: LiveData<Exception> = _errorEventLive
    val dismissEventLive: LiveData<String> = _dismissEventLive

    /**
     * The entered pump number as text, emitted each time a number is set.
     */
    val sessionEvents: Flow<String> = pumpNumberText

    init {
        refresh()
    }

    /**
     * Reloads the cached store and its name.
     */
    fun refresh() {
        viewModelScope.launch {
            storeInfo = getCachePapStoreUseCase() as StoreInfo?
            // Falls back to "Store ID" when no store is cached or it has no name.
            _storeName.value = storeInfo?.sap1_rev_name ?: "Store ID"
        }
    }

    /**
     * Caches the entered pump number (text that is no number counts as 0, which the cache use
     * case rejects) and prepares the cart at the cached store. A prepared cart moves on to the
     * next screen; a rejected number or a failed preparation goes to errorEventLive and the
     * field is cleared through pumpNumberLive.
     */
    fun savePumpNumber(text: String) {
        viewModelScope.launch {
            _isBusy.value = true
            try {
                try {
                    setPumpNumber(text.toIntOrNull() ?: 0)
                } catch (e: RequestException) {
                    // The cache refused the number: the screen shows the refusal's message, the
                    // app's own, as a message model.
                    val message = e.message.orEmpty()
                    throw CustomMessagingException(message, e, CtaMessageModel("", "InvalidPumpNumber", "Error",
                        MessageMode.Modal, "", message, "", emptyList(), emptyList(), storeInfo?.name))
                }
                val storeId = storeInfo?.id ?: throw IllegalStateException("No store selected")
                (papPrepareUseCase(PapPrepareParam(storeId)) as Flow<ResultWrapper<PapPreparedData>>).collect { result ->
                    // The loading overlay shows only while the cart is being prepared.
                    loadingVisibility.value = if (result is LoadingResult) View.VISIBLE else View.GONE
                    when (result) {
                        is SuccessResult -> {
                            PaymentMethodViewModel.cachedCartId = result.data?.cartId
                            _navigationEvent.value = Unit
                        }
                        is ErrorResult -> {
                            PaymentMethodViewModel.cachedCartId = null
                            throw result.error ?: IllegalStateException("Cannot prepare cart")
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                loadingVisibility.value = View.GONE
                _pumpNumber.value = text.toIntOrNull()
                _errorEventLive.value = e
            } finally {
                _isBusy.value = false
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
