/*
 * Builds WorkManager workers by finding an injection provider for the requested worker class and
 * asking the ChildWorkerFactory it supplies to create the worker.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import timber.log.Timber

class ProviderWorkerFactory(
    providers: Map<out Class<*>, Provider<*>>,
) : WorkerFactory() {
    @JvmField
    val providers: Map<out Class<*>, Provider<*>> = providers

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // An unknown class name throws here, outside the try below, so it propagates instead of
        // becoming null.
        val workerClass = Class.forName(workerClassName)

        // An exact class match wins; otherwise the first entry whose class is the requested class
        // or a subclass of it is used. With no match at all, IllegalArgumentException is thrown.
        var creator =
            providers[workerClass] ?: providers.entries
                .firstOrNull { (foundWorkerClass) -> workerClass.isAssignableFrom(foundWorkerClass) }
                ?.value
                ?: throw IllegalArgumentException("unknown Worker $workerClass")

        // Failures while building the worker, including a provider whose object is not a
        // ChildWorkerFactory, are logged and reported as null instead of thrown.
        return try {
            (creator.get() as ChildWorkerFactory).create(appContext, workerParameters)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
