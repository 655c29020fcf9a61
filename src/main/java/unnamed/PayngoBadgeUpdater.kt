package unnamed

import au.com.jalreto.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or removes the Pay & Go tab's badge, as the stored "show_payngo_tab_badge" says.
 */
class PayngoBadgeUpdater(
    private val fragment: HomeFragment,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updatePayngoBadge()
    }
}
