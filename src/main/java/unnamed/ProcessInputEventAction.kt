/*
 * Forwards a URI and an input event to the client's measurement manager from a coroutine.
 */
package unnamed

import android.net.Uri
import android.view.InputEvent

class ProcessInputEventAction(private val interactor: MeasurementClient) {
    suspend operator fun invoke(uri: Uri, event: InputEvent) {
        interactor.measurementManager.process(
            uri, event
        )
    }
}
