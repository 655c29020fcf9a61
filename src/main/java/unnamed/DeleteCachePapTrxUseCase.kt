package unnamed

/**
 * Removes the stored pay-at-pump transaction of the signed-in customer.
 */
class DeleteCachePapTrxUseCase(private val papRepo: PapTransactionRepository) :
    ArgumentHolder(CoroutineDispatchers.io) {

    override suspend fun callSuspend(args: Array<Any?>): Any? {
        papRepo.clearTransaction()
        return Unit
    }
}
