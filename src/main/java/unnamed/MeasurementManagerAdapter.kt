/*
 * Bridges the platform MeasurementManager's callback-style calls to suspend functions. Each call
 * passes Runnable::run as the executor, so the result callback runs on whatever thread the
 * platform delivers it on. asOutcomeReceiver then resumes the waiting coroutine with the result,
 * or resumes it with the platform's error so that error is thrown. No cancellation handler is
 * registered, so cancelling a caller only ends its wait and does not cancel the platform request.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest

internal class MeasurementManagerAdapter(context: Context) :
    LiveDataConverter() {
    /**
     * getSystemService is a Java call, so assigning its result to this non-null property makes
     * construction throw NullPointerException when the service is unavailable.
     */
    private val measurementManager: MeasurementManager = context.getSystemService(
        MeasurementManager::class.java
    )

    /**
     * Returns the integer status that the platform reports, unchanged.
     */
    override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
        measurementManager.getMeasurementApiStatus(
            Runnable::run,
            continuation.asOutcomeReceiver()
        )
    }

    override suspend fun deleteRegistrations(deletionRequest: DeletionRequest?) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequestSupport.deletionRequest()
            // No platform call follows; this path always fails
            throw NullPointerException()
        }
    }

    override suspend fun registerWebSource(webSourceRegistrationRequest: WebSourceRegistrationRequest?) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequestSupport.webSourceRequest()
            // No platform call follows; this path always fails
            throw NullPointerException()
        }
    }

    override suspend fun registerWebTrigger(webTriggerRegistrationRequest: WebTriggerRegistrationRequest?) {
        suspendCancellableCoroutine<Any> {
            MeasurementRequestSupport.webTriggerRequest()
            // No platform call follows; this path always fails
            throw NullPointerException()
        }
    }

    /**
     * The delivered result value is discarded: the call returns once the platform reports success,
     * or throws its error; inputEvent may be null.
     */
    override suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerSource(
                uri, inputEvent, Runnable::run,
                it.asOutcomeReceiver()
            )
        }
    }

    override suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerTrigger(
                uri, Runnable::run,
                it.asOutcomeReceiver()
            )
        }
    }
}
