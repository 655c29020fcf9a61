package unnamed

import androidx.lifecycle.ViewModel

import au.com.jalreto.R
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.card.data.CardType
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentMethodsViewModel2(
    private val getPaymentMethodsUseCase: FindPaymentMethodUseCase,
    private val addCardAPIUseCase: AddCardAPIUseCase,
    private val payRepo: PaymentMethodsRepository,
    private val eventManager: ReactBridgeViewModel,
    private val mcoResourceProvider: StringResourceProvider,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Whether the screen's loading overlay shows; the layout binds it as a Boolean.
     */
    @JvmField
    val loadingVisibility = LoadingVisibilityObservable(false)

    /**
     * Lateinit: reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    var paymentSession: CardType? = null
    /**
     * Must be set before first read, or it throws UninitializedPropertyAccessException.
     */
    lateinit var googlePayOrigin: GooglePayOrigin
    /**
     * Each public getter returns the same private instance, so callers see every update made here.
     */
    private val _paymentMethodsLiveData: LoadingVisibilityObservable<List<PaymentMethod>?> = LoadingVisibilityObservable()
    val paymentMethodsLiveData: LoadingVisibilityObservable<List<PaymentMethod>?>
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
    var pendingCardJson: JSONObject? = null

    private val _addCardResultLiveData: LoadingVisibilityObservable<Result<Unit>?> = LoadingVisibilityObservable()
    val addCardResultLiveData: LoadingVisibilityObservable<Result<Unit>?>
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

    /**
     * The card payment method the form is built for, once loaded.
     */
    val cardPaymentMethod = LoadingVisibilityObservable<PaymentMethod>()

    val navigationEvent = SingleLiveEvent<Navigation?>()
    val toastEvent = SingleLiveEvent<String?>()
    val errorEvent = SingleLiveEvent<ErrorData?>()
    val successEvent = SingleLiveEvent<Unit?>()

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

    /**
     * What the add-card layout binds: the scroll view's padding, the save button's text and state,
     * and the visibility of the title and the close button.
     */
    @JvmField
    val paddingTop = LoadingVisibilityObservable(0)
    @JvmField
    val paddingBottom = LoadingVisibilityObservable(0)
    // Save's word (the binding sets the button's text from it).
    @JvmField
    val buttonText = LoadingVisibilityObservable(mcoResourceProvider.context.getString(R.string.add_card_save))
    @JvmField
    val addCardTitleVisibility = LoadingVisibilityObservable(true)
    @JvmField
    val closeButtonVisibility = LoadingVisibilityObservable(true)

    // The save button is enabled while the card form holds a valid, complete card, which is what
    // the card form reports on isBusyLiveData.
    @JvmField
    val onButtonEnabled: LoadingVisibilityObservable<Boolean> = _isBusyLiveData

    // The close button leaves the form, as a navigation event does.
    @JvmField
    val closeClicked = SingleLiveEvent<Unit>()
    private val closeForwarder = Observer<Unit> { navigationEvent.setValue(null) }

    init {
        closeClicked.observeForever(closeForwarder)
    }

    override fun onCleared() {
        closeClicked.removeObserver(closeForwarder)
    }

    // The amount the card is added for, in cents; 0 outside a checkout.
    var amountInCents = 0

    /**
     * Opens the form for [origin]: loads the card payment method, for the card form, and shows the
     * brands it takes.
     */
    fun setUp(origin: GooglePayOrigin, amountInCents: Int) {
        googlePayOrigin = origin
        this.amountInCents = amountInCents
        viewModelScope.launch {
            _isLoadingLiveData.value = true
            try {
                val cardMethod = getPaymentMethodsUseCase(CardWalletType)
                mapCardIcons(cardMethod?.brands)
                cardMethod?.let { cardPaymentMethod.value = it }
            } catch (e: Exception) {
                _paymentMethodsErrorLiveData.value = R.string.generic_error_try_again
            } finally {
                _isLoadingLiveData.value = false
            }
        }
    }

    /**
     * Stores the card held in pendingCardJson; the result arrives on addCardResultLiveData.
     */
    fun addCard(context: Context) {
        val cardJson = pendingCardJson ?: return
        viewModelScope.launch {
            _isAddingCardLiveData.value = true
            try {
                val methods = addCardAPIUseCase(cardJson)
                _paymentMethodsLiveData.value = methods.paymentMethods
                _addCardResultLiveData.value = Result.success(Unit)
            } catch (e: Exception) {
                errorEvent.value = ErrorData(e)
            } finally {
                _isAddingCardLiveData.value = false
            }
        }
    }

    /**
     * Tells the checkout header which title and left button to show.
     */
    fun navigate(title: String, leftButtonType: LeftButtonType) {
        viewModelScope.launch { eventManager.eventFlow.emit(Navigation(title, leftButtonType)) }
    }
}
