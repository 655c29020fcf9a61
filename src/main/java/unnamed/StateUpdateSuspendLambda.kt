package unnamed

import kotlin.jvm.internal.Ref

/**
 * Handles one received result: a plain value is remembered in [outRef]. On failure the cause is
 * rethrown if present; otherwise the remembered value is emitted once and [outRef] is marked done.
 */
class StateUpdateSuspendLambda(
    private val outRef: Ref.ObjectRef<Any?>,
    private val collector: SuspendAction<Any?>
) {
    suspend fun update(delivered: Any?) {
        // A closed-channel signal is never stored, so [outRef] still holds the last real value for
        // the final emit.
        val isClosed = delivered is ChannelClosedException
        if (!isClosed) {
            outRef.element = delivered
        }
        if (isClosed) {
            val cause =
                if (delivered is FailureState) {
                    delivered.cause
                } else {
                    null
                }
            if (cause != null) {
                throw cause
            }

            val last = outRef.element
            if (last != null) {
                // FlowSymbols.NULL marks a received null, kept apart from a plain null meaning
                // nothing was received, and is emitted as null.
                val toEmit = if (last === FlowSymbols.NULL) null else last
                collector.emit(toEmit)
            }
            outRef.element = FlowSymbols.DONE
        }
    }
}
