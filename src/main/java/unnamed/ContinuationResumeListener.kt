/*
 * Resumes the wrapped continuation with a successful null result when a Play Services task fails,
 * so the exception is dropped.
 */
package unnamed

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

class ContinuationResumeListener(val continuation: Continuation<Any?>) : OnFailureListener {

    public override fun onFailure(exception: Exception) {
        this.continuation.resumeWith(Result.success(null))
    }
}
