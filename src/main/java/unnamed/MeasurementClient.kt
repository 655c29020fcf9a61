/*
 * Adapts suspending measurement calls to ListenableFuture results. Each method starts its call
 * with async in a new CoroutineScope on DefaultDispatcher and converts the Deferred, so an
 * exception thrown by the call surfaces as a failed future. No scope is kept, so nothing in this
 * class can cancel a started call apart from the returned future.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

/**
 * [MeasurementManager] that runs each measurement call on the default dispatcher
 * and hands the result back as a [ListenableFuture].
 */
internal class MeasurementClient(
    mMeasurementManager: MeasurementManagerAdapter,
) : MeasurementManager() {

    /**
     * Re-declares the constructor argument as a MeasurementApi, the type every method below calls
     * into.
     */
    private val mMeasurementManager: MeasurementApi = mMeasurementManager

    override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
        return CoroutineScope(DefaultDispatcher).async {
            mMeasurementManager.getMeasurementApiStatus()
        }.asListenableFuture()
    }

    override fun registerTrigger(
        trigger: Uri
    ): ListenableFuture<Unit> {
        return CoroutineScope(DefaultDispatcher).async {
            // The uri is passed by name as triggerRegistrationUri.
            mMeasurementManager.registerTrigger(triggerRegistrationUri = trigger)
        }.asListenableFuture()
    }

    fun deleteRegistrations(
        deletionRequest: DeletionRequest
    ): ListenableFuture<Unit> {
        return CoroutineScope(DefaultDispatcher).async {
            mMeasurementManager.deleteRegistrations(deletionRequest)
        }.asListenableFuture()
    }

    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): ListenableFuture<Unit> {
        return CoroutineScope(DefaultDispatcher).async {
            mMeasurementManager.registerSource(attributionSource, inputEvent)
        }.asListenableFuture()
    }

    fun registerWebSource(
        request: WebSourceRequest
    ): ListenableFuture<Unit> {
        return CoroutineScope(DefaultDispatcher).async {
            mMeasurementManager.registerWebSource(request)
        }.asListenableFuture()
    }

    fun registerWebTrigger(
        request: WebTriggerRequest
    ): ListenableFuture<Unit> {
        return CoroutineScope(DefaultDispatcher).async {
            mMeasurementManager.registerWebTrigger(request)
        }.asListenableFuture()
    }
}
