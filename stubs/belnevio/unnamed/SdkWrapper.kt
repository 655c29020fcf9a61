// Stand-ins for the security/fraud SDK's wrapper support (package unnamed in this repo): the SDK's
// initializer and its object container, the wrapper's call helpers and the start and device-data
// steps the wrapper runs. That code is outside code this repo doesn't hold and can't get; only the
// members the SDK's own files call are declared. The SDK is never initialized here (there is no
// engine or fraud service), so the container has nothing to give and the steps fail with the SDK's
// InMobileException.
package unnamed

import android.content.Context
import com.belnevio.MMEConstants
import com.belnevio.MMEWrapperCallback
import com.belnevio.MMEWrapperConfiguration
import com.belnevio.fraudSdkUnavailable
import kotlin.reflect.KClass

object InMobileSdkInitializer {
    /** The SDK's object container, which its initialization would fill. */
    @JvmField
    val containerBuilder = SdkContainer()
}

class SdkContainer {
    val rootScope = SdkScope()

    fun <T> get(type: Class<T>): T = fraudSdkUnavailable()
}

class SdkScope {
    fun <T : Any> resolve(qualifier: Any?, type: KClass<T>, parameters: Any?): T = fraudSdkUnavailable()
}

/** The coroutine scope the wrapper's callback calls run in. */
class WrapperScope

/** Runs one of the wrapper's suspending calls; [code] names the entry point. */
suspend fun <T> runSdkCall(code: Int, block: suspend () -> T): T = block()

/** Runs one of the wrapper's calls for a callback; without the SDK there is no scope to run it in. */
fun launchWithCallback(code: Int, callback: MMEWrapperCallback, block: suspend () -> Any?): Unit = fraudSdkUnavailable()

/** The wrapper's start step: configures and starts the SDK. */
class MmeStartLambda(context: Context?, wrapperConfig: MMEWrapperConfiguration?) {
    suspend fun initializeAndStartMME(apiHelper: MmeConfigFactory): Any? = fraudSdkUnavailable()
}

/** The wrapper's device-data step, which hands the device's data to the SDK's client. */
suspend fun DeviceDataSender.sendData(
    transactionId: String?,
    disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
    inMobile: InMobileClient,
    apiHelper: MmeConfigFactory,
): Any? = fraudSdkUnavailable()

/** The SDK's service locator, set up by its initialization. */
class ServiceLocator private constructor() {
    val container = SdkContainer()

    companion object {
        @JvmStatic
        fun instance(): ServiceLocator = fraudSdkUnavailable()
    }
}
