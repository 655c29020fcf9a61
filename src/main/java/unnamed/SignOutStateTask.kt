package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Follows whether a sign-out is running.
 */
class SignOutStateTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emitSource(viewModel.signingOut as LiveData<Any?>)
    }
}
