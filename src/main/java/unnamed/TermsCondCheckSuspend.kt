/*
 * Checks for pending terms and conditions and, if any exist, starts the intent that
 * AppUtils.createTermsIntent builds from the worker's context. The task returns success after the
 * check, and any exception is logged and returns a retry result instead.
 */
package unnamed

import au.com.jalreto.domain.models.config.UserTermsCond
import au.com.jalreto.domain.termscond.TermsCondWorker

class TermsCondCheckSuspend(
    private val worker: TermsCondWorker
) : suspend (TaskScope) -> Any? {
    override suspend operator fun invoke(scope: TaskScope): Any? {
        try {
            val result: UserTermsCond = worker.checkPendingTermsCondUseCase()
            if (result.termsConditions.isNotEmpty()) {
                // A null context throws here, and the exception ends in a retry.
                val context = worker.context!!
                val intent = AppUtils.createTermsIntent(
                    context,
                    result
                )
                worker.navigator.startActivity(context, intent)
            }
            return SuccessResult(WorkData.DEFAULT)
        } catch (exception: Exception) {
            worker.errorLogger(exception)
        }
        return RetryResult()
    }
}
