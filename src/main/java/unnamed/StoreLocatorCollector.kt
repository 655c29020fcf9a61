/*
 * Asks the host's featureUseCase for the StoreLocator flag's status and emits that single value to
 * the given collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StoreLocatorCollector(
    val host: ProfileViewModel
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        val value =
            host.featureUseCase.fetchStatus(arrayOf(FeatureFlag.StoreLocator))

        collector.emit(value)
    }
}
