package unnamed

// Sends the pending card JSON and reports success or failure through the view model.
class SendJsonCoroutine(val viewModel: PaymentMethodsViewModel) {
    suspend fun sendJson() {
        try {
            viewModel.isCardSavableLiveData.l(true)
            // With no pending card JSON this throws; the catch then reports an error and clears
            // the savable flag.
            viewModel.addCardApiUseCase.callWithArgs(viewModel.pendingCardJson!!.toString())
            viewModel.analytics.track(EventAddPaymentMethod(viewModel.paymentSession.toString()))
            viewModel.payRepo.isCardSaved = false
            viewModel.toastEvent.l(Unit)
            viewModel.isCardSavableLiveData.l(false)
        } catch (e: Exception) {
            viewModel.errorEvent.l(Unit)
            viewModel.isCardSavableLiveData.l(false)
        }
    }
}
