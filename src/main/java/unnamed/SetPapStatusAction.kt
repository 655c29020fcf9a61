/*
 * Stores the first argument, possibly null, as the repository's cached cart id, on the main
 * dispatcher.
 */
package unnamed

class SetPapStatusAction internal constructor(val papRepo: PapTransactionRepository)
    : ArgumentHolder(CoroutineDispatchers.main) {
    override suspend fun callSuspend(params: Array<Any?>): Any? {
        papRepo.cachedCartId = params[0] as String?
        return Unit
    }
}
