package unnamed

class TokenSaveSuspendLambda(val viewModel: PayWithGoogleViewModel, val tag: String) {
    suspend fun save() {
        try {
            viewModel.payWithGoogle.callWithArgs(tag)
        } catch (e: Exception) {
            viewModel.paymentState.post(e)
            // A failed call posts the error and skips publishing the tag.
            return
        }

        // publish the tag once the call succeeded
        try {
            viewModel.progressState.post(tag)
        } catch (e: Exception) {
            viewModel.paymentState.post(e)
        }


    }
}
