/*
 * Immutable record of a finished continuation's result, with an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancellation cause. Every field except result
 * defaults to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancelHandler

internal data class CompletedContinuation(
    /** Result of the computation. */
    @JvmField
    val result: Any?,

    /** Cancel handler for the computation. */
    @JvmField
    val cancelHandler: CancelHandler? = null,

    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)? = null,

    @JvmField
    val idempotentResume: Any? = null,

    @JvmField
    val cancelCause: Throwable? = null
)
