package unnamed

import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher for blocking I/O work, as use cases name it.
 */
object Manager {
    @JvmField
    val IO: ActionContext = Dispatchers.IO
}
