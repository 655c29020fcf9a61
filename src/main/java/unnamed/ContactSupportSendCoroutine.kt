/*
 * Sends the email and SMS preferences through the view model's use case, showing a loading state
 * meanwhile and posting any exception to eventLiveData.
 */
package unnamed

class ContactSupportSendCoroutine(private val viewModel: ProfileUpdateViewModel) {
    suspend fun send() {
        viewModel.emailOptedIn.value = false
        viewModel.uiState.updateState { it.copy(isLoading = true) }
        val emailOptOut = viewModel.uiState.value!!.emailOptOut
        try {
            val smsEnabled = viewModel.uiState.value!!.smsEnabled
            // Email is sent as the inverse of the stored opt-out, so an opted-out user sends false
            // for email.
            viewModel.updateSmsAndEmailUseCase.invoke(!emailOptOut, smsEnabled)
        } catch (e: Exception) {
            viewModel.eventLiveData.value = e
        } finally {
            viewModel.uiState.updateState { it.copy(isLoading = false) }
            viewModel.emailOptedIn.value = true
        }
    }

}
