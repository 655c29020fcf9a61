/*
 * Uploads stored log entries as background work and then deletes the uploaded id range from the
 * repository. doWork runs this on the IO dispatcher and reports success when it returns. When
 * nothing is stored, the worker cancels its own work request instead of uploading.
 */
package au.com.jalreto.domain.log

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import au.com.jalreto.data.repositories.log.LogRepo

import kotlinx.coroutines.withContext

import unnamed.CoroutineDispatchers
import unnamed.LogErrorsUseCase
import unnamed.SyviRiaApi

class LogUploadWorker(
    val repo: LogRepo,
    val api: SyviRiaApi,
    val errorLogger: LogErrorsUseCase,
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(CoroutineDispatchers.io) {
        uploadAndClearLogs(this@LogUploadWorker)
        Result.success()
    }

    companion object {
        suspend fun uploadAndClearLogs(worker: LogUploadWorker) {
            // Sorting by at puts the oldest entry first and the newest last, and their ids bound
            // the delete below.
            val logs = worker.repo.load().sortedWith(compareBy {
                it.at
            })
            // Not uploading empty logs
            if (logs.isEmpty()) {
                val workManager = WorkManager.getInstance(worker.applicationContext)
                workManager.cancelWorkById(worker.id)
                return
            }
            val minId = logs.first().id
            val maxId = logs.last().id
            // The delete comes after the upload, so if upload throws, the delete isn't reached and
            // the logs stay stored for a later run.
            worker.api.upload(logs)
            worker.repo.delete(minId, maxId)
        }
    }
}
