// Stand-ins for the parts of the security/fraud SDK's core that its controllers (MME,
// MMEController) hand to the SDK's own files: the InAuthenticate service, the network client, the
// payload store, the response serializer and the state manager (package unnamed in this repo).
// That code is outside code this repo doesn't hold and can't get; only the members the SDK's files
// call are declared. There is no engine or fraud service behind them: every operation fails with
// the SDK's InMobileException.
package unnamed

import com.belnevio.InAuthenticateMessage
import com.belnevio.fraudSdkUnavailable
import java.lang.reflect.Type
import kotlin.coroutines.Continuation

class InAuthenticateService {
    fun authenticate(code: Int, token: String): Any? = fraudSdkUnavailable()

    fun process(code: Int, endpoint: String): ByteArray = fraudSdkUnavailable()

    fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

    fun createPayload(message: InAuthenticateMessage, response: String, sessionToken: String, requestId: String): ByteArray =
        fraudSdkUnavailable()
}

class ControllerNetwork {
    fun post(payload: ByteArray, url: String): ByteArray = fraudSdkUnavailable()

    fun sendPayload(payload: ByteArray, url: String): Any? = fraudSdkUnavailable()
}

class PayloadStore {
    fun upload(payload: ByteArray): Any? = fraudSdkUnavailable()

    fun parsePayload(payload: ByteArray): Any? = fraudSdkUnavailable()

    fun submit(eventName: String, payload: Map<String, Any>, retry: Boolean): Any? = fraudSdkUnavailable()

    fun process(payload: ByteArray, continuation: Continuation<*>): Any? = fraudSdkUnavailable()

    fun send(endpoint: String, headers: Map<*, *>, forceSend: Boolean, continuation: Continuation<*>): Any? =
        fraudSdkUnavailable()
}

class ResponseSerializer {
    fun deserialize(json: String, type: Type): Any? = fraudSdkUnavailable()

    fun <T> fromJson(json: String, type: Type): T = fraudSdkUnavailable()
}

class StateManager {
    fun submit(code: Int, value: () -> Any?): Any? = fraudSdkUnavailable()

    fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
}

/** A state change of an InAuthenticate message, as the state manager takes it. */
class MessageStateUpdate(val message: String, val state: Int)

/** An item of a list update the controller sends. */
class InMobileDataItem

/** The controller's answer to a list update. */
class Data
