package unnamed

import android.content.Context

import com.belnevio.MMEController

/**
 *  Coroutine body that prepares the context, hands the event key to the controller's state
 *  manager and then runs the InMobile request.
 */
class MMEEventJob(
    private val context: Context,
    private val controller: MMEController,
    private val eventKey: String
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // This runs first, so the context is prepared before the controller is used.
        initialize(context)
        // A failure of the state manager does not stop the request below.
        runCatching {
            controller.stateManager.submit(90735) {
                eventKey
            }
        }
        // This runs whether submit succeeded or failed.
        controller.inMobile.execute(8670)
    }

}
