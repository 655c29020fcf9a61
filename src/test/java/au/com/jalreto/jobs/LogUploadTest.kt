package au.com.jalreto.jobs

import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import au.com.jalreto.NativeLibraryTestRunner
import au.com.jalreto.data.models.logs.SvDevice
import au.com.jalreto.data.models.logs.SvLog
import au.com.jalreto.data.models.logs.SvLogBody
import au.com.jalreto.data.models.logs.SvLogEvent
import au.com.jalreto.data.models.logs.SvLogLevelError
import au.com.jalreto.data.repositories.log.LogRepo
import au.com.jalreto.domain.log.LogUploadWorker
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Section 4: the log-upload worker, built by the worker factory the app hands to WorkManager,
 * sends the stored logs to the backend and then deletes them. WorkManager runs no work under
 * Robolectric, so the test runs the worker it builds, as WorkManager would.
 */
@RunWith(NativeLibraryTestRunner::class)
class LogUploadTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Jobs3.startServer()
        @AfterClass @JvmStatic fun stopServer() = Jobs3.stopServer()
    }

    @Test
    fun storedLogsAreUploadedThenDeleted() = runBlocking {
        val app = Jobs3.app
        val repo = app.component.value.logRepoProvider.get() as LogRepo
        // The app's start logs that it has no advertising id here (no Play services); that log is
        // stored first, so the upload's id range (by time) holds both.
        Jobs3.await("the start's log") { runBlocking { repo.load() }.isNotEmpty() }
        val device = SvDevice("Pixel", "sdk_phone", "Google", "Android 15")
        val at = Date()
        repo.save(SvLog(level = SvLogLevelError, event = SvLogEvent.create("api_error"), at = at, body = SvLogBody("HTTP 503", device)))

        val executor = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> throw UnsupportedOperationException() },
            { _, _, _ -> throw UnsupportedOperationException() },
        )
        val worker = factory.createWorkerWithDefaultFallback(app, LogUploadWorker::class.java.name, params)
        assertTrue(worker is LogUploadWorker)

        assertEquals(androidx.work.ListenableWorker.Result.success(), (worker as LogUploadWorker).doWork())
        // The app may log again meanwhile; the uploaded log is gone.
        assertTrue(repo.load().none { it.at == at })
    }
}
