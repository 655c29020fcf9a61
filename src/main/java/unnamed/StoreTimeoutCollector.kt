/*
 * Sends each store-timeout result into this producer, with every value mapped to a pair of itself.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

internal suspend inline fun ProducerScope<Any?>.collectStoreTimeouts(
    svConfigRepo: SvConfigRepo,
    retry: Boolean,
    timeoutType: LoadMode,
) {
    for (result in svConfigRepo.storeTimeouts(retry, timeoutType)) {
        send(result.map { it to it })
    }
}
