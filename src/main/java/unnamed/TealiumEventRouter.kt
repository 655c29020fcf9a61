package unnamed

import android.os.Handler
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledExecutorService

/**
 * Carries the Tealium instance's events to its listeners. Events sent before the instance is
 * loaded wait in incoming; dispatch runs on the executor and listeners are called on the main
 * thread. The two limits cap the queues; 0 means no cap.
 */
class TealiumEventRouter(val incomingLimit: Int, val outgoingLimit: Int) {
    var logger: String = "Tealium"
    var executor: ScheduledExecutorService? = null
    var incoming: ConcurrentLinkedQueue<Map<String, Any?>> = ConcurrentLinkedQueue()
    var outgoing: ConcurrentLinkedQueue<Map<String, Any?>> = ConcurrentLinkedQueue()
    var mainHandler: Handler? = null

    private val listeners = CopyOnWriteArrayList<Listener>()

    interface Listener {
        /** The named instance has finished loading. */
        fun onLoaded(instanceName: String) {}

        /** An event left the instance. */
        fun onDispatch(data: Map<String, Any?>) {}
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Keeps an event until the instance is loaded.
     */
    fun hold(data: Map<String, Any?>) {
        if (incomingLimit > 0 && incoming.size >= incomingLimit) {
            incoming.poll()
        }
        incoming.add(data)
    }

    /**
     * Sends every held event, oldest first.
     */
    fun flush() {
        while (true) {
            dispatch(incoming.poll() ?: return)
        }
    }

    fun dispatch(data: Map<String, Any?>) {
        if (outgoingLimit > 0 && outgoing.size >= outgoingLimit) {
            outgoing.poll()
        }
        outgoing.add(data)
        executor?.execute {
            val event = outgoing.poll() ?: return@execute
            onMain { listeners.forEach { it.onDispatch(event) } }
        }
    }

    fun notifyLoaded(instanceName: String) {
        onMain { listeners.forEach { it.onLoaded(instanceName) } }
    }

    private fun onMain(block: () -> Unit) {
        val handler = mainHandler
        if (handler == null) block() else handler.post(block)
    }
}
