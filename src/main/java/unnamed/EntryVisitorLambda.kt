/*
 * Sets both shared boolean flags to true on every visited entry, then forwards the entry, the flag
 * and the deque to v on the held operation object.
 */
package unnamed

import kotlin.jvm.internal.Ref

class EntryVisitorLambda(
    private val addedAny: Ref.BooleanRef,
    private val removedAny: Ref.BooleanRef,
    private val herePopOperation: ko4,
    private val beforeDownPopPop: Boolean,
    private val entriesToPop: ArrayDeque<*>
) : (ao4) -> Unit {

    override fun invoke(entry: ao4) {
        addedAny.element = true
        removedAny.element = true
        herePopOperation.v(entry, beforeDownPopPop, entriesToPop)
    }
}
