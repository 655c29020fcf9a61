/*
 * Sends the profile's enabled and SMS choices to the use case while marking the screen busy,
 * disabling SMS and flagging the UI first and restoring both in finally.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshStateLambda(private val viewModel: ProfileUpdateViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.smsEnabledState.setValue(false)
        CameraUtils.updateState(viewModel.uiState, FlagCopyLambda.FIRST_FLAG)
        val hidden: Boolean = (viewModel.uiState.getValue() as ProfileOfferUiState).hidden
        try {
            // The use case receives the inverse of hidden.
            val showSms: Boolean = !hidden

            try {
                val enabled: Boolean = (viewModel.uiState.getValue() as ProfileOfferUiState).enabled
                viewModel.updateSmsAndEmailUseCase.callWithArgs(enabled, showSms)
            } catch (e: Exception) {
                viewModel.eventLiveData.setValue(e)
            }
        } finally {
            CameraUtils.updateState(viewModel.uiState, ResetStateAction(viewModel, 1))
            viewModel.smsEnabledState.setValue(true)
        }
    }
}
