package unnamed


class ReAuthFunction(val reAuthHandler: PendingRequestHolder) : ArgumentHolder(CoroutineDispatchers.DEFAULT) {
  override suspend fun callSuspend(objArr: Array<Any?>): Any? {
    val idToken = (objArr as Array<String>)[0]
    // Suspends until the sign-in that the holder asks for hands over a new token; only objArr[0] is read.
    return reAuthHandler.requestToken()
  }
}
