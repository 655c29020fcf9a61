package unnamed

class TokenSaveSuspendLambda(val viewModel: PayWithGoogleViewModel, val tag: String) {
    suspend fun save() {
        try {
            viewModel.payWithGooglePay.logGooglePayEvent(tag)
        } catch (e: Exception) {
            viewModel.paymentState.postValue(e)
            // A failed call posts the error and skips publishing the tag.
            return
        }

        // the call succeeded: the Google Pay sheet is no longer loading
        try {
            viewModel.progressState.postValue(false)
        } catch (e: Exception) {
            viewModel.paymentState.postValue(e)
        }


    }
}
