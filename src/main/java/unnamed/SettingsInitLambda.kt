package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the account screen: the stored profile, then the account's status on the server; an
 * account the server no longer knows is reported as deleted for lack of use.
 */
class SettingsInitLambda(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        viewModel.userProfileResult.value = LoadingResult()
        try {
            val profile = viewModel.userProfileRepo.loadUserProfile()?.toUserProfile()
            viewModel.userProfileResult.value = SuccessResult(profile)
            val status = viewModel.deleteAccountUseCase.syviRiaApi.checkStatus()
            if (!status.isSuccessful) viewModel.accountDeletedUnusedEvents.value = Unit
        } catch (e: Exception) {
            // A failed status check leaves the profile already loaded shown.
            if (viewModel.userProfileResult.value !is SuccessResult) viewModel.userProfileResult.value = ErrorResult(null, e)
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
