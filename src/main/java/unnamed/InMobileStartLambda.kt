/*
 * Suspend lambda that starts the controller's inMobile component with the stored enabled flag and
 * returns what start yields.
 */
package unnamed

import com.belnevio.MMEController
import kotlinx.coroutines.CoroutineScope

class InMobileStartLambda(
        private val controller: MMEController,
        private val enabled: Boolean
) : suspend (CoroutineScope) -> Any? {
  public override suspend fun invoke(scope: CoroutineScope): Any? = controller.inMobile.start(enabled)
}
