package unnamed

import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import org.json.JSONObject

class PaymentMethodsViewModel2(
    private val getPaymentMethodsUseCase: FindPaymentMethodUseCase,
    private val addCardAPIUseCase: AddCardAPIUseCase,
    private val payRepo: PaymentMethodsRepository,
    private val eventManager: ReactBridgeViewModel,
    private val mcoResourceProvider: StringResourceProvider,
    private val analytics: Analytics
) : BaseViewModel2() {
    /**
     * Lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentSession: BinLookupListener
    /**
     * Must be set before first read, or it throws UninitializedPropertyAccessException.
     */
    lateinit var googlePayOrigin: GooglePayOrigin
    /**
     * Each public getter returns the same private instance, so callers see every update made here.
     */
    private val _paymentMethodsLiveData: LoadingVisibilityObservable<List<PaymentPreferenceBody>?> = LoadingVisibilityObservable()
    val paymentMethodsLiveData: LoadingVisibilityObservable<List<PaymentPreferenceBody>?>
        get() = _paymentMethodsLiveData
    private val _paymentMethodsErrorLiveData: LoadingVisibilityObservable<Int?> = LoadingVisibilityObservable()
    val paymentMethodsErrorLiveData: LoadingVisibilityObservable<Int?>
        get() = _paymentMethodsErrorLiveData
    /**
     * -1 means no selection; the selected and previous indices both start there.
     */
    private val _selectedIndexLiveData: LoadingVisibilityObservable<Int> = LoadingVisibilityObservable(-1)
    val selectedIndexLiveData: LoadingVisibilityObservable<Int>
        get() = _selectedIndexLiveData
    private val _previousIndexLiveData: LoadingVisibilityObservable<Int> = LoadingVisibilityObservable(-1)
    val previousIndexLiveData: LoadingVisibilityObservable<Int>
        get() = _previousIndexLiveData
    private val _isLoadingLiveData: LoadingVisibilityObservable<Boolean> = LoadingVisibilityObservable(false)
    val isLoadingLiveData: LoadingVisibilityObservable<Boolean>
        get() = _isLoadingLiveData
    private val _isAddingCardLiveData: LoadingVisibilityObservable<Boolean> = LoadingVisibilityObservable(false)
    val isAddingCardLiveData: LoadingVisibilityObservable<Boolean>
        get() = _isAddingCardLiveData
    /**
     * Cards start as savable until a later update says otherwise.
     */
    private val _isCardSavableLiveData: LoadingVisibilityObservable<Boolean> = LoadingVisibilityObservable(true)
    val isCardSavableLiveData: LoadingVisibilityObservable<Boolean>
        get() = _isCardSavableLiveData

    /**
     * Stays null until card details are held for a later step.
     */
    private var pendingCardJson: JSONObject? = null

    private val _addCardResultLiveData: LoadingVisibilityObservable<Result?> = LoadingVisibilityObservable()
    val addCardResultLiveData: LoadingVisibilityObservable<Result?>
        get() = _addCardResultLiveData

    private val _isBusyLiveData: LoadingVisibilityObservable<Boolean> = LoadingVisibilityObservable(false)
    val isBusyLiveData: LoadingVisibilityObservable<Boolean>
        get() = _isBusyLiveData

    private val _paymentSuccessLiveData: LoadingVisibilityObservable<ReactBridgeViewModel.EventManager.EventAction?> = LoadingVisibilityObservable()
    val paymentSuccessLiveData: LoadingVisibilityObservable<ReactBridgeViewModel.EventManager.EventAction?>
        get() = _paymentSuccessLiveData

    private val _cardIcons = LoadingVisibilityObservable<List<Int>?>()
    val cardIcons: LoadingVisibilityObservable<List<Int>?>
        get() = _cardIcons

    val navigationEvent = SingleLiveEvent<PagerNavigation?>()
    val toastEvent = SingleLiveEvent<String?>()
    val errorEvent = SingleLiveEvent<ErrorData?>()
    val successEvent = SingleLiveEvent<SuccessData?>()

    /**
     * A null list sets null; unknown codes are dropped and order is kept, e.g. ["visa", "xyz",
     * "mc"] gives the Visa and Mastercard icons. Codes match exactly, with case counting.
     */
    private fun mapCardIcons(cardTypes: List<String>?) = _cardIcons.setValue(
        cardTypes?.mapNotNull {
            when (it) {
                "visa" -> R.drawable.card_brand_visa
                "amex" -> R.drawable.card_brand_amex
                "diners" -> R.drawable.card_brand_diners
                "mc" -> R.drawable.card_brand_mastercard
                "maestro" -> R.drawable.card_brand_maestro
                "discover" -> R.drawable.card_brand_discover
                "cup" -> R.drawable.card_brand_union_pay
                "jcb" -> R.drawable.card_brand_jcb
                else -> null
            }
        }?.toList()
    )
}
