package unnamed

/**
 * Deletes the cached Grabango transaction. The status argument says which state the cache goes
 * back to; the stored rows are removed in every case.
 */
class DeleteCacheGrabangoTrxUseCase(private val grabangoTransactionDao: GrabangoTransactionDao) {

    suspend fun execute(vararg params: Any?): Result<Unit> = runCatching {
        grabangoTransactionDao.deleteGrabangoTransactions()
        Unit
    }
}
