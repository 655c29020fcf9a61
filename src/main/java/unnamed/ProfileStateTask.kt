package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Follows the user's profile as the view model last loaded it.
 */
class ProfileStateTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emitSource(viewModel.profileData as LiveData<Any?>)
    }
}
