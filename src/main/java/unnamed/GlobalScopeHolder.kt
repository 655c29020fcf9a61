package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

/**
 * The process-wide scope, for work that is not tied to any component.
 */
object GlobalScopeHolder {
    @JvmField
    val INSTANCE: CoroutineScope = GlobalScope
}
