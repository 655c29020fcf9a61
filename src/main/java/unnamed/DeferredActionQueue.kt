/*
 * Holds actions until markFullyDrawn runs. Under lock, it sets the flag, runs queued actions in
 * insertion order, then empties the list.
 */
package unnamed

import java.util.concurrent.Executor

class DeferredActionQueue(
        executor: Executor,
        reportFullyDrawn: () -> Unit,
    ) {
        @JvmField var reportCallback: Function0<*>? = null
        @JvmField var isFullyDrawn = false
        @JvmField val lock = Any()
        @JvmField val pendingActions = ArrayList<() -> Unit>()

        fun markFullyDrawn() {
            synchronized(lock) {
                isFullyDrawn = true
                pendingActions.forEach { it() }
                pendingActions.clear()
            }
        }

    }
