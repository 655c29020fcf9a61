package unnamed

import au.com.jalreto.domain.models.errors.SvLogger
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's start: loads the config and reads the fuel cap limits, then carries on a
 * pending pay-at-pump or Grabango transaction (pay at pump first) as the in-app action. A config
 * answer that stops the whole app (maintenance, safe mode, an upgrade asked for) goes to the
 * activity as an error instead, and nothing else starts.
 */
class HomeInitCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SvConfigTimeoutHandler.launchWithTimeout(viewModel.remoteConfigLoadUseCase).deferred.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure leaves the cached config in use.
            if (e.isSiteFailure()) {
                val model = (e as CustomMessagingException).messagingModel
                viewModel.activityEvent.postValue(SvLogger(model?.title ?: "", model?.text ?: e.message, e))
                return
            }
        }
        viewModel.updateCapLimit()
        val action = viewModel.papTrxActionUseCase.processPapTrx()
            ?: viewModel.grabangoTrxActionUseCase.findMatchingAction()
        if (action != null) {
            viewModel.actionState.postValue(ActionUiState(action))
        }
    }
}
