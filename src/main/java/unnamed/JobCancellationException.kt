/*
 * Cancellation exception tied to the job it came from; it records no stack trace, and two
 * instances are equal when message, job and cause all match.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobCancellationException(message: String?,
                               cause: Throwable?, @Transient @JvmField val job: Job) : CancellationException(message) {
    init {
        if (cause != null) initCause(cause)
    }

    /**
     * Returns without capturing frames, so building one of these exceptions costs no stack walk.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == message && other.job == job && other.cause == cause

    override fun hashCode(): Int =
        ((message?.hashCode() ?: 0) * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=$job"
}
