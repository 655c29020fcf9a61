/*
 * Suspend lambda that returns the controller's root detection state, passing the stored forceCheck
 * flag on each call.
 */
package unnamed

import com.belnevio.MMEController
import kotlinx.coroutines.CoroutineScope

internal class RootDetectionLambda(
    private val controller: MMEController,
    private val forceCheck: Boolean,
) : suspend (CoroutineScope) -> Any? {
    public override suspend fun invoke(scope: CoroutineScope): Any? = controller.getRootDetectionState(forceCheck)
}
