/*
 * A completion handler node for a job's lock-free list: it reports itself active with no list of
 * its own, and dispose removes it from job, which must be set first.
 */
package unnamed

abstract class JobCompletionNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete, Function1<Throwable, Unit> {
    final override fun dispose() { job.removeNode(this) }
    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null
    abstract fun onCancellation(cause: Throwable?)
    lateinit var job: CoroutineJob2
    open val parent: CoroutineJob get() = job
    final override fun toString(): String = "${this::class.java.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}
