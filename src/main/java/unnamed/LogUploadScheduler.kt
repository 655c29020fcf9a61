/*
 * execute ignores its params and builds a 15-minute periodic request for LogUploadWorker that runs
 * only with a connected network and a battery that is not low, then hands it to WorkManager.
 */
package unnamed

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import au.com.jalreto.domain.log.LogUploadWorker
import java.util.concurrent.TimeUnit

/**
 * LogUploadScheduler
 *
 * Schedules the periodic log upload under a unique name; work that is already scheduled is kept.
 */
class LogUploadScheduler constructor(
    @JvmField val workManager: WorkManager
) : BaseUseCase<Unit, Unit>(BackgroundDispatcher) {

    override suspend fun execute(vararg params: Unit) {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()

        val periodicWork = PeriodicWorkRequestBuilder<LogUploadWorker>(
            15, TimeUnit.MINUTES
        ).setConstraints(constraints)
            .build()

        // The worker's class name is the unique key, and KEEP leaves an existing schedule
        // untouched, with its first interval and constraints, so repeated calls do not restart it.
        workManager.enqueueUniquePeriodicWork(
            LogUploadWorker::class.java.name,
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWork
        )
    }
}
