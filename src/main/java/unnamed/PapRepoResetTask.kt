package unnamed

class PapRepoResetTask(private val papRepo: PapTransactionRepository) : ArgumentHolder(CoroutineDispatchers.background) {

    /**
     * Ignores args and clears only the repository's cached transaction.
     */
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        this.papRepo.cachedTransactions = null
        return Unit
    }
}
