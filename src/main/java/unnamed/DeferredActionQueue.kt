package unnamed

import androidx.activity.a

class DeferredActionQueue(
        executor: a,
        reportFullyDrawn: ReportFullyDrawnAction,
    ) {
        @JvmField var reportCallback: Function0<*>? = null
        @JvmField var isFullyDrawn = false
        @JvmField val lock = Any()
        @JvmField val pendingActions = ArrayList<() -> Unit>()

        /**
         * Under the lock, runs queued actions in insertion order, then clears them so each runs
         * only once.
         */
        fun markFullyDrawn() {
            synchronized(lock) {
                isFullyDrawn = true
                pendingActions.forEach { it() }
                pendingActions.clear()
            }
        }

    }
