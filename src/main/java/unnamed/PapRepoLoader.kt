/*
 * Supplies papRepo.storeInfo as its result, ignoring the arguments it is called with.
 */
package unnamed

class PapRepoLoader(val papRepo: PapTransactionRepository) : ArgumentHolder(CoroutineDispatchers.dispatcher) {
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        return papRepo.storeInfo
    }
}
