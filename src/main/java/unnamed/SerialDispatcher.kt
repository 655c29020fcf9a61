/*
 * Coroutine dispatcher that pushes every block into one shared RunnableQueue and drains it, using
 * the main dispatcher's immediate variant to get onto the right thread first. isDispatchNeeded and
 * dispatch use the same two tests, the main-thread check and the queue being paused and not
 * finished.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.android.HandlerDispatcher

class SerialDispatcher : ActionContext() {
    @JvmField
    val queue = RunnableQueue(1)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val queue = this.queue
        // Throws ClassCastException if the main dispatcher is not a HandlerDispatcher.
        val immediate = (MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate
        // Enqueue right here when no main-thread hop is needed and the queue is paused and not finished
        if (!immediate.isDispatchNeeded(context) && !queue.finished && queue.paused) {
            // If offer refuses the block, check throws IllegalStateException instead of silently
            // dropping the block.
            check(queue.runnables.offer(block)) { "cannot enqueue any more runnables" }
            queue.drainQueue()
        } else {
            // Otherwise the enqueue and drain are themselves posted through the immediate
            // dispatcher and run wherever it sends them.
            immediate.dispatch(context, Runnable {
                check(queue.runnables.offer(block)) { "cannot enqueue any more runnables" }
                queue.drainQueue()
            })
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        if ((MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate.isDispatchNeeded(context)) {
            return true
        }
        val queue = this.queue
        // This is paused && !finished. Only then must a block go through dispatch; otherwise the
        // caller may run it in place.
        return !(queue.finished || !queue.paused)
    }
}
