// Stand-ins for services inside the security/fraud SDK's core (package unnamed in this repo) that
// the SDK's own continuations and lambdas re-enter: its message handler, location source, API
// client holder, the smaller sources and services its state machines resume, and its crypto. That code is
// outside code this repo doesn't hold and can't get; only the members the SDK's files call are
// declared. No engine or fraud service stands behind them: every operation fails with the SDK's
// InMobileException.
package unnamed

import com.belnevio.fraudSdkUnavailable
import java.security.PublicKey
import kotlin.coroutines.Continuation

class MessageHandler {
    companion object {
        fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

        fun handle(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

        @JvmStatic
        fun load(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
    }
}

class LocationSource {
    fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

    companion object {
        fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

        fun invokeKeyed(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
    }
}

class ApiClientHolder {
    val coordinator = ApiCoordinator()

    fun request(code: Int, continuation: Continuation<*>): Any? = fraudSdkUnavailable()

    companion object {
        fun coordinatorOf(holder: ApiClientHolder): ApiCoordinator = holder.coordinator
    }
}

class ApiCoordinator {
    suspend fun load(): Any? = fraudSdkUnavailable()

    suspend fun upload(batches: List<Any?>, sdkVersion: String): Any? = fraudSdkUnavailable()
}

class SuspendSource {
    fun load(continuation: Continuation<*>): Any? = fraudSdkUnavailable()
}

class CompositeService {
    fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
}

class PnService {
    fun execute(continuation: Continuation<*>): Any? = fraudSdkUnavailable()
}

class SessionHandlerImpl {
    fun buildJsonPayload(continuation: Continuation<*>): Any? = fraudSdkUnavailable()
}

class JsonArrayService {
    fun execute(continuation: Continuation<*>): Any? = fraudSdkUnavailable()
}

class JsonArrayProducer {
    fun buildArray(continuation: Continuation<*>): Any? = fraudSdkUnavailable()
}

class CoordinatorImpl {
    fun call(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
}

/** The SDK's object factory, which its container builds. */
class ApplicationObjectFactory

/** The SDK's shared storage, which its container builds. */
class SharedStorage

/**
 * The SDK's log entries: its server's log configuration, keyed by numbers that are not decoded
 * here. No entry is known without the SDK.
 */
enum class LogEntry {
    ;

    fun valueFor(id: Int): Any? = fraudSdkUnavailable()
}

/** The SDK's crypto service: its RSA key pair and encryption with the server's keys. */
class CryptoService {
    fun getRsaPublicKey(): PublicKey = fraudSdkUnavailable()

    fun encrypt(publicKey: PublicKey, data: ByteArray): ByteArray = fraudSdkUnavailable()
}

/** The SDK's network configuration, from which its crypto service is reached. */
class NetworkConfig {
    companion object {
        fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
    }
}

/** The SDK's account service, from which its crypto service is reached. */
class AccountService {
    companion object {
        fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
    }
}

/** The SDK's Base64 text form of keys and payloads; its alphabet and line breaks are the SDK's. */
object Base64Encoder {
    @JvmStatic
    fun encode(data: ByteArray): String = fraudSdkUnavailable()
}
