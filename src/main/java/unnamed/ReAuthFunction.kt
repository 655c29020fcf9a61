package unnamed

import kotlin.coroutines.suspendCoroutine

class ReAuthFunction(val reAuthHandler: PendingRequestHolder) : ArgumentHolder(CoroutineDispatchers.DEFAULT) {
  override suspend fun callSuspend(objArr: Array<Any?>): Any? {
    val idToken = (objArr as Array<String>)[0]
    // Suspends until the started coroutine resumes this continuation; only objArr[0] is read.
    return suspendCoroutine<Any?> {
      continuation ->
        CoroutineLauncher.start(StoreAndSendCoroutine(reAuthHandler, continuation, idToken, null))
    }
  }
}
