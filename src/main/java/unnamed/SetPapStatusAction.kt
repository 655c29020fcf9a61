package unnamed

class SetPapStatusAction internal constructor(val papRepo: PapTransactionRepository)
    : CoroutineAction<String?, Unit>(CoroutineDispatchers.MAIN) {
    override suspend fun execute(vararg params: String?) {
        // Needs at least one parameter, or it throws. Only the first is stored, null included.
        papRepo.cachedCartId = params[0]
    }
}
