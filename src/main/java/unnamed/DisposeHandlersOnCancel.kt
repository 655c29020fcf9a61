/*
 * A job node that, when invoked with any cause, disposes each handle in its array in order.
 */
package unnamed

class DisposeHandlersOnCancel(val handles: Array<CancelHandleEntry>) : JobNode() {
    override fun invoke(cause: Throwable?) = disposeHandles()
    fun disposeHandles() {
        for (entry in handles)
            entry.handle.dispose()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
