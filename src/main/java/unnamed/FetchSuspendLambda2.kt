package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Represents a block of code to be run in a coroutine.
 */
class FetchSuspendLambda2(val remoteSource: ApiClientHolder) {

    /**
     * Runs the coroutine.
     */
    suspend fun run() = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        remoteSource.request(24862, continuation)
    }

}
