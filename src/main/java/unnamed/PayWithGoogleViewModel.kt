package unnamed

class PayWithGoogleViewModel(
    private val payWithGooglePay: GooglePayEventLogger,
    private val mcoEventManager: McoEventManager,
    private val payRepo: PaymentMethodsRepository
): BaseViewModel2() {

    /**
     * Separate observable streams for payment success, errors and progress-bar state.
     */
    val paymentState = SingleLiveEvent<ConfigurePaymentSuccess>()
    val errorState = SingleLiveEvent<InMobileErrorModel>()
    val progressState = SingleLiveEvent<ProgressBarViewModel>()



}
