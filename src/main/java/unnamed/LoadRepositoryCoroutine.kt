package unnamed

class LoadRepositoryCoroutine(
    private val repository: DeviceInfoCollector,
) {
    /**
     * The scope argument is not read. The collector's result is returned unchanged.
     */
    suspend operator fun invoke(scope: f41): DataPartitionInfo {
        return repository.getDataPartitionInfo()
    }
}
