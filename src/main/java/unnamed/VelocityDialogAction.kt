package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The primary button of the Velocity "how linking works" dialog: it closes the dialog.
 */
class VelocityDialogAction(
    private val dialog: CustomDialogFragment,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.dismiss()
}
