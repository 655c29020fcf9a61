/*
 * Posts the current diagnostic state as a change unless it is a drop-down entry. It then collects
 * the state flow from the first value the filter built from that state lets through, passing
 * values on via ErrorMappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.dropWhile

class CollectStateUpdates(private val owner: DeviceInfoSource) {
            suspend operator fun invoke(collector: SuspendAction<DiagnosticStateEntry>) {
                val initialValue = owner.stateFlow.value
                if (initialValue !is DiagnosticStateEntry.DropDownEntry) {
                    owner.updates.postValue(DiagnosticStateChanged(initialValue))
                }
                owner.stateFlow.dropWhile(IdentityFilterLambda(initialValue)).collect(ErrorMappingCollector(collector, 0))
            }
        }
