/*
 * Builds WorkManager coroutine workers and supplies their dependencies from outside. The public
 * constructor stores a repository and an API client as untyped primary and secondary values under
 * kind 0. create casts them back when it builds a LogUploadWorker with the app context and the
 * worker parameters.
 */
package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.jalreto.data.repositories.log.LogRepo
import au.com.jalreto.domain.log.LogUploadWorker

/*
Factory that injects dependencies into workers
 */
class AppWorkerFactory private constructor(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any,
    private val errorLogger: LogWriter
): ChildWorkerFactory {

    constructor(
        repo: LogRepo,
        api: SyviRiaApi,
        errorLogger: LogWriter
    ) : this(0, repo, api, errorLogger)

    override fun create(
        appContext: Context,
        params: WorkerParameters
    ): CoroutineWorker {
        // Any kind other than 0 throws IllegalArgumentException naming that kind.
        return when(kind) {
            0 -> {
                LogUploadWorker(
                    primary as LogRepo,
                    secondary as SyviRiaApi,
                    errorLogger,
                    appContext,
                    params
                )
            }
            // Kind 1 (TermsCondWorker) is in AppWorkerFactoryUnbuilt.kt.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
