package unnamed

import android.content.Context
import androidx.work.WorkerParameters
import au.com.jalreto.domain.termscond.TermsCondWorker

// Cases of AppWorkerFactory that no code of this app constructs: TermsCondWorker belongs to an
// older shell (TermsCondActivity) and nothing enqueues it. Kept as they were; this file stays out
// of the build.
private class AppWorkerFactoryCase1(
    private val primary: Any,
    private val secondary: Any,
    private val errorLogger: LogWriter
) {
    /**
     * Kind 1. Any nonzero kind builds TermsCondWorker, so primary and secondary must be this use
     * case and starter.
     */
    constructor(
        checkPendingTermsCondUseCase: CheckPendingTermsCondUseCase,
        activityStarter: ActivityStarter,
        errorLogger: LogWriter
    ) : this(checkPendingTermsCondUseCase, activityStarter, errorLogger)

    fun create(appContext: Context, params: WorkerParameters) =
                TermsCondWorker(
                    primary as CheckPendingTermsCondUseCase,
                    secondary as ActivityStarter,
                    errorLogger,
                    appContext, params
                )
}
