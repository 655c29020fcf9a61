/*
 * Sets up the application context and an InMobileClient with a config built from the given keys,
 * payload and ids. It then dispatches an event carrying the headers, the event name and the
 * coroutine's continuation. invoke is the only entry point, and it waits until the controller
 * completes that continuation.
 */
package unnamed

import android.app.Application
import com.belnevio.MMEController
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

 class MmeConfigCoroutine(
    private val application: Application,
    private val configKey: String,
    private val controller: MMEController,
    private val clientKey: String,
    private val payload: ByteArray,
    private val deviceId: String?,
    private val userId: String?,
    private val headers: Map<String, String>,
    private val eventName: String
) {
    /**
     * Returns the dispatch's result at once unless that result is COROUTINE_SUSPENDED, in which
     * case it resumes with whatever value the continuation is later given.
     */
    suspend fun invoke(): Any? {
        ContextUtils.initialize(application)

        // Client setup happens before the dispatch below, which goes through the same controller.
        InMobileClient.Companion.initialize(
            application,
            controller.getApiHelper().createConfig(
                clientKey, payload, deviceId, configKey, userId
            ),
            configKey
        )

        // The continuation is handed over as the last argument
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            controller.getInMobile().dispatch(19457, arrayOf(headers, true, eventName, continuation))
        }
    }

}
