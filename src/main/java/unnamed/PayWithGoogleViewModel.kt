package unnamed

import androidx.lifecycle.MutableLiveData

class PayWithGoogleViewModel(
    val payWithGooglePay: GooglePayEventLogger,
    val mcoEventManager: ReactBridgeViewModel,
    val payRepo: PaymentMethodsRepository
): BaseViewModel2() {

    /**
     * Separate observable streams for payment success, errors and progress-bar state.
     */
    val paymentState = SingleLiveEvent<Exception>()
    val errorState = SingleLiveEvent<Unit>()
    val progressState = SingleLiveEvent<Boolean>()

    /**
     * Whether the Google Pay sheet is being prepared (the screen mirrors progressState into it).
     */
    val isLoadingLiveData = MutableLiveData(false)

    /**
     * Leaving the screen: the checkout (React) side is told that the Google Pay sheet closed.
     */
    fun dispose() {
        mcoEventManager.handleMessage(WalletPayCloseItem())
    }



}
