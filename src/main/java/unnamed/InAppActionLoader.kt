package unnamed

import au.com.jalreto.enums.InAppAction
import au.com.jalreto.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the screen of a Grabango in-app action from the home screen (handleInAppAction).
 */
class InAppActionLoader(
    private val fragment: HomeFragment,
    private val action: InAppAction?,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handleInAppAction(fragment, action!!)
    }
}
