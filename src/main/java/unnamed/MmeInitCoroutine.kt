/*
 * Runs a dispatch call on the held object with a fragment activity, prompt data and callback, and
 * suspends until that call resumes the continuation.
 */
package unnamed

import com.belnevio.MME
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class MmeInitCoroutine(
    private val mme: MME,
    private val fragment: androidx.fragment.app.FragmentActivity,
    private val promptData: PromptInfo,
    private val callback: AuthCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val inMobile = mme.inMobile
        // the operation takes the continuation as its last argument
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            inMobile.dispatch(
                101522,
                fragment,
                promptData,
                callback,
                continuation
            )
        }
    }
}
