/*
 * Turns a Play services task failure into the result of a suspended Boolean call, so the waiting
 * coroutine can tell resolvable errors apart from plain failures.
 */
package unnamed

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes with the failure when it is a [ResolvableApiException], otherwise with `false`.
 */
class ResolvableFailureListener(private val continuation: Continuation<Boolean>) :
    OnFailureListener {
    /**
     * Resuming a continuation a second time throws, so no other callback may also resume it for
     * the same task.
     */
    override fun onFailure(ex: Exception) {
        if (ex is ResolvableApiException) {
            continuation.resumeWithException(ex)
        } else {
            continuation.resume(false)
        }
    }
}
