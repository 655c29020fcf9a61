package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The biometric prompt accepted the user: the view model registers the device's public key.
 */
class AuthSuccessTask(
    private val viewModel: AuthViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registerPublicKey()
}
