/*
 * Adds one malware category to a shared list only when the message handler allows it for the given
 * name, holding the lock during the add.
 */
package unnamed

import com.belnevio.MalwareCategory
import kotlinx.coroutines.CoroutineScope

class AddCategoryIfAllowed(
    private val messageHandler: MessageHandler,
    private val categoryName: String,
    private val category: MalwareCategory,
    private val mutex: MutexLock,
    private val targetList: MutableList<MalwareCategory>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val allowed: Boolean = messageHandler.isCategoryAllowed(categoryName, category)
        if (!allowed) {
            return
        }
        val lock = mutex as CloseableResource
        lock.acquire()

        try {
            targetList.add(category)
        } finally {
            // Released in finally so a failing add still frees the lock for other callers.
            lock.release(null)
        }
    }
}
