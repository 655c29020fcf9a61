// Stand-in for the security/fraud SDK's client (package unnamed in this repo) and the parts the
// SDK's own files reach through it: setup, settings, storage, transport, codecs, signature and log
// services. That code is outside code this repo doesn't hold and can't get; only the members the
// SDK's files call are declared. No engine or fraud service stands behind them: every operation
// fails with the SDK's InMobileException.
package unnamed

import android.app.Application
import android.content.Context
import com.belnevio.InMobileConfig
import com.belnevio.fraudSdkUnavailable
import kotlin.coroutines.Continuation

class InMobileClient {

    fun execute(code: Int): Any? = fraudSdkUnavailable()

    fun call(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

    fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

    fun invokeIndexed(code: Int, args: Array<Any?>): Any? = fraudSdkUnavailable()

    fun d(value: String, continuation: Continuation<*>): Any? = fraudSdkUnavailable()

    fun setup(code: Int): Any? = fraudSdkUnavailable()

    fun start(enabled: Boolean): Any? = fraudSdkUnavailable()

    fun sendRequest(code: Int, flag: Boolean): Any? = fraudSdkUnavailable()

    fun getSigFile(listType: String): Any? = fraudSdkUnavailable()

    fun findSigfile(key: String): String? = fraudSdkUnavailable()

    fun signature(name: String, token: String): String? = fraudSdkUnavailable()

    fun signatures(names: Set<String>): Map<String, String?> = fraudSdkUnavailable()

    fun updateUserInfo(userInfo: Map<String, String>): Any? = fraudSdkUnavailable()

    fun getCodec(): RegistrationCodec = RegistrationCodec()

    val signatureRepository = SignatureRepository()
    val signatureApi = SignatureApi()
    val collectionManager = CollectionManager()
    val configHolder = ConfigHolder()
    val logCollector = LogCollector()
    val logSender = LogSender()

    companion object {
        /** The client's setup step. */
        @JvmField
        val setup = ClientSetup()

        suspend fun initialize(application: Application, config: InMobileConfig, key: String): Any? =
            fraudSdkUnavailable()

        fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()

        @JvmStatic
        fun getDependencies(client: InMobileClient): ClientDependencies = ClientDependencies()

        @JvmStatic
        fun getDispatcher(client: InMobileClient): ClientDispatcher = ClientDispatcher()

        @JvmStatic
        fun flagsOf(client: InMobileClient): ClientFlags = ClientFlags()

        @JvmStatic
        fun stateOf(client: InMobileClient): ClientState = ClientState()

        @JvmStatic
        fun getSettings(client: InMobileClient): ClientSettings = ClientSettings()

        @JvmStatic
        fun getStorage(client: InMobileClient): ClientStorage = ClientStorage()

        @JvmStatic
        fun getTransport(client: InMobileClient): ClientTransport = ClientTransport()
    }
}

class ClientSetup {
    suspend fun initialize(context: Context, config: InMobileConfig?, key: String?): Any? = fraudSdkUnavailable()
}

class ClientDependencies {
    fun setEnabled(code: Int, enabled: Boolean): Any? = fraudSdkUnavailable()
}

class ClientDispatcher {
    fun call(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
}

class ClientFlags {
    fun lookup(code: Int): Any? = fraudSdkUnavailable()
}

class ClientState {
    fun isReady(): Boolean = fraudSdkUnavailable()
}

class ClientSettings {
    fun isLocalMode(): Boolean = fraudSdkUnavailable()

    fun getConfig(): InMobileConfig = fraudSdkUnavailable()
}

class ClientStorage {
    fun dispatch(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
}

class ClientTransport {
    fun post(payload: ByteArray, url: String): ByteArray = fraudSdkUnavailable()
}

class RegistrationCodec {
    fun encode(url: String?, extras: Map<String?, Any?>, force: Boolean): ByteArray = fraudSdkUnavailable()

    fun decode(response: ByteArray): Any? = fraudSdkUnavailable()
}

class SignatureRepository {
    fun createMwSignaturesRequestPayload(names: List<String>): ByteArray = fraudSdkUnavailable()

    fun createSignaturesRequestPayload(names: Set<String>): ByteArray = fraudSdkUnavailable()

    fun saveResponse(response: Any?): Unit = fraudSdkUnavailable()
}

class SignatureApi {
    fun send(payload: ByteArray, tag: String): Any? = fraudSdkUnavailable()
}

class CollectionManager {
    fun startCollection(): Unit = fraudSdkUnavailable()
}

class ConfigHolder {
    fun current(): InMobileConfig = fraudSdkUnavailable()
}

class LogCollector {
    fun execute(code: Int, vararg args: Any?): Any? = fraudSdkUnavailable()
}

class LogSender {
    fun send(payload: ByteArray, url: String): Any? = fraudSdkUnavailable()
}
