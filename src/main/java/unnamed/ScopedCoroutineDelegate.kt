/*
 * Forwards the fixed code 17300 and the boolean flag to the owner's sendRequest and returns its
 * result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedCoroutineDelegate(
    private val owner: InMobileClient,
    private val requestId: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        owner.sendRequest(17300, requestId)
}
