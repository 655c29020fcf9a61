package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the user's profile after a sign-in flow (the flow's token is the one the fetch goes
 * with) and posts it to the account view model's profile state; a failed fetch posts the error.
 */
class ProfileRefreshTask(
    private val viewModel: SettingsViewModel,
    private val token: String?,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            SuccessResult(viewModel.userProfileRepo.fetchUserProfile().toUserProfile())
        } catch (e: Exception) {
            ErrorResult(null, e)
        }
        viewModel.profileState.postValue(result)
    }
}
