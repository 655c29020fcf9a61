/*
 * Fetches the system alert and emits a SystemAlert copy of its title, message and enabled flag as
 * a success; any Exception from the fetch or from that first emit is emitted as an ErrorResult
 * instead.
 */
package unnamed

import au.com.jalreto.domain.models.systemalert.SystemAlert
import kotlinx.coroutines.flow.FlowCollector

suspend fun fetchSystemAlertContinuation(collector: FlowCollector<ResultWrapper<SystemAlert>>, systemAlertRepository: SystemAlertRepository2) {
    try {
        val systemAlert = systemAlertRepository.fetchSystemAlert()
        collector.emit(SuccessResult(SystemAlert(systemAlert.title, systemAlert.message, systemAlert.enabled)));
    } catch (e: Exception) {
        collector.emit(ErrorResult<SystemAlert>(exception = e));
    }
}
