package unnamed

import androidx.lifecycle.MutableLiveData
import au.com.jalreto.domain.models.payment.WalletState

/**
 * The payment methods step of the Pay & Go registration: add a card or Google Pay, or leave it for
 * later.
 */
class McoRegistrationPaymentMethodsViewModel : BaseViewModel2() {

    // The screen's buttons.
    @JvmField
    val googlePayEvent = SingleLiveEvent<Unit>()
    @JvmField
    val addCardEvent = SingleLiveEvent<Unit>()
    @JvmField
    val closeEvent = SingleLiveEvent<Unit>()
    @JvmField
    val event = MutableLiveData<Unit>()

    // Google Pay is offered only when the device's wallet can be used.
    @JvmField
    val googlePayButtonVisibility = LoadingVisibilityObservable(false)

    // A wallet was added; the registration is complete.
    val walletAdded = SingleLiveEvent<WalletState>()

    // Messages about a wallet added or removed.
    val walletAddedSuccess = SingleLiveEvent<String>()
    val walletRemoveSuccess = SingleLiveEvent<String>()

    // Navigation actions for the screen to take.
    val navigationCommands = SingleLiveEvent<Int>()

    fun updateWalletState(walletState: WalletState) {
        googlePayButtonVisibility.value = walletState != WalletState.UNAVAILABLE
    }
}
