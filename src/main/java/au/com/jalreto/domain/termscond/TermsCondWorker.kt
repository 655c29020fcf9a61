/*
 * Background job that runs the pending terms-and-conditions check, sets the count stored under
 * TERMS_COND_COUNT_KEY to 0, then asks activityStarter to open TermsCondActivity as a modal view
 * once the app is visible. The steps run in order on the background dispatcher inside
 * addCustomExceptionHandling, which is handed Result.success().
 */
package au.com.jalreto.domain.termscond

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext

class TermsCondWorker(
    private val checkPendingTermsCondUseCase: CheckPendingTermsCondUseCase,
    private val activityStarter: ActivityStarter,
    private val errorLogger: LogWriter,
    appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result =
        withContext(CoroutineDispatchers.background) {
            addCustomExceptionHandling (Result.success()) {
                // If this check throws, the count reset and the screen launch below are skipped,
                // and addCustomExceptionHandling decides the result.
                checkPendingTermsCondUseCase()

                updateIconCount(TERMS_COND_COUNT_KEY,0)

                val termsCondIntent = applicationContext.createIntent(TermsCondActivity::class.java) {
                    it.putNavigationState(isModalView = true)
                }

                activityStarter.startActivityWhenAppVisible(
                    termsCondIntent,
                    applicationContext
                )

                Result.success()
            }
        }
}
