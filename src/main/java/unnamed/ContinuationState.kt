/*
 * Resumes DataManager.process after a suspension. The saved fields keep its locals between
 * suspensions, and invokeSuspend stores the delivered result, flags the label and calls process
 * again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import guard.GuardValues
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [DataManager.process]; holds its state between suspensions.
 */
internal class ContinuationState(
    val originalClass: DataManager,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label = 0
    /**
     * The saved fields hold the request, source, collections, iterator and owner that process
     * needs again when it continues.
     */
    var savedRequest: CellRequest? = null
    var savedValue: CellDataSource? = null
    var savedItems: Collection<*>? = null
    var savedOwner: DataManager? = null
    var savedIterator: Iterator<*>? = null
    var savedCollection: Collection<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val args = arrayOf<Any?>(result)
        // Resumes the work only when the guard value yields 2
        val check = 51842 % (GuardValues.value() xor 0x8ee9e2e1.toInt())
        var outcome: Any? = null
        if (check == 2) {
            this.result = args[0]
            // ORs in the top bit (2 shl 30 is 0x80000000) and leaves the lower bits of label
            // unchanged.
            label = label or 2.shl(30)
            outcome = DataManager.process(61565, originalClass, null, null, this)
        }
        // Null when the check fails, otherwise whatever process returns for this resumption.
        return outcome
    }
}
