/*
 * Flow-like source that emits the current service status, fetched with an empty state array, and
 * then forwards each update from the owner's status queue.
 */
package unnamed

import au.com.jalreto.domain.models.mco.MCOPermissionState

class PermissionRequestFlow(
    private val owner: McoRegistrationViewModel
) {
    /**
     * Because of the call order, the collector always gets the current status before any queued
     * update.
     */
    suspend fun collect(collector: FlowCollector3) {
        collector.emit(owner
            .mcoCurrentServiceStatusUseCase
                .execute(
                    mcoServiceStatusId = arrayOf<MCOPermissionState>()))
        // Never returns: keeps forwarding status updates to the collector
        owner.mcoServiceStatusQueue.statusFlow
            .collect(SuspendingAdapter(collector, 1))
    }
}
