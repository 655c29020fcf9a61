/*
 * Suspends to return the collector's data partition info.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadRepositoryCoroutine(
    private val repository: DeviceInfoCollector,
) {
    suspend operator fun invoke(scope: CoroutineScope): DataPartitionInfo {
        return repository.getDataPartitionInfo()
    }
}
