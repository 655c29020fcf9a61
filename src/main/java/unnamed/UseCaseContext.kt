package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * Where use cases run their work unless they name a dispatcher of their own.
 */
object UseCaseContext {
    @JvmField
    val DEFAULT: ActionContext = Dispatchers.Default
}
