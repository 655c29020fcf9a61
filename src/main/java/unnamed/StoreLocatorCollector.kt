package unnamed

class StoreLocatorCollector(
    val host: ProfileViewModel
) {

    /**
     * Emits exactly one value, the status for the StoreLocator flag alone.
     */
    suspend fun collect(collector: ValueCollector) {
        val value =
            host.featureUseCase.fetchStatus(arrayOf(FeatureFlag.StoreLocator))

        collector.emit(value)
    }
}
