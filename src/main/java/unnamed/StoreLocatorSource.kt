package unnamed

class StoreLocatorSource(
    private val storeLocatorRepo: StoreLocatorRepo
) : ArgumentHolder(CoroutineDispatchers.background) {

    /**
     * Treats the arguments as store ids and returns a flow that emits the stores found for them.
     */
    override suspend fun callSuspend(os: Array<Any?>): Any? {
        val ids = os as Array<String>
        return BlockFlow { emit(storeLocatorRepo.getStoresByIds(ids)) }
    }
}
