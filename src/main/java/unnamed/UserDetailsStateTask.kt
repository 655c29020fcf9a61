package unnamed

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Loads the stored profile as the API gave it.
 */
class UserDetailsStateTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.userProfileRepo.loadUserProfile())
    }
}
