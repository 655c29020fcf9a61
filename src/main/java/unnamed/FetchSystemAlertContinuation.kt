package unnamed

import au.com.jalreto.domain.models.systemalert.SystemAlert

suspend fun fetchSystemAlertContinuation(continuation: SuspendAction<Result<SystemAlert>>, systemAlertRepository: SystemAlertRepository2) {
    // Any Exception here is emitted as ErrorResult rather than thrown. This includes one thrown by
    // the success emit.
    try {
        val systemAlert = systemAlertRepository.fetchSystemAlert()
        continuation.emit(Result.SuccessResult(SystemAlert(systemAlert.title, systemAlert.message, systemAlert.enabled)));
    } catch (e: Exception) {
        continuation.emit(Result.ErrorResult(exception = e));
    }
}
