/*
 * Exposes MME's inAuthenticate dispatch, called with the stored key, as a suspend function.
 */
package unnamed

import com.belnevio.MME
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MmeAuthenticateLambda(val mme: MME,
                            val key: String) {

    suspend fun authenticate(): Any? {
         val inAuthenticate = mme.inAuthenticate
         // Dispatch either returns the result directly, or returns COROUTINE_SUSPENDED and resumes
         // the continuation later.
         return suspendCoroutineUninterceptedOrReturn { continuation ->
             inAuthenticate.dispatch(87482, key, continuation)
         }
    }
}
