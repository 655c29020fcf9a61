package unnamed

/**
 * The pay-at-pump transaction stored for the signed-in customer, or null when there is none.
 */
class GetCachePapTrxUseCase(private val papRepo: PapTransactionRepository) :
    ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? = papRepo.getTransaction()
}
