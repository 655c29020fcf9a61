package unnamed

/**
 * The pump number chosen for the current pay-at-pump session, or null when none was chosen yet.
 * The cache is the repository holding it.
 */
class CachePumpNumberUseCase(val cache: PapTransactionRepository) :
    ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? = cache.cachedPumpNumber
}
