package unnamed

import au.com.jalreto.ui.home.settings.velocity.VelocityFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What the Velocity delink dialog runs once it is closed: the stored Velocity id is delinked.
 */
class VelocityCoroutine(
    private val fragment: VelocityFragment,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.velocityTermsViewModel.unlinkVelocityCard()
}
