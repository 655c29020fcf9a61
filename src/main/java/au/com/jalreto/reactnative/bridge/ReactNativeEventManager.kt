/*
 * Bridges a React Native module named ReactNativeEventManager between JS and native code. Calls
 * from JS arrive through the two @ReactMethod functions, which wrap the payload into a message for
 * mapper. In the other direction, construction starts a coroutine that runs EventDispatchCoroutine
 * with this module. reactNotifier is resolved on first use through ReactEventManagerProvider.
 */
package au.com.jalreto.reactnative.bridge

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlin.coroutines.CoroutineContext
import unnamed.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import unnamed.EventDispatchCoroutine
import unnamed.ReactBridgeViewModel
import unnamed.ReactEventManagerProvider
import unnamed.createReactMessage
import kotlinx.coroutines.launch

class ReactNativeEventManager(val reactContext: ReactApplicationContext,
                              val mapper: ReactBridgeViewModel)
    : ReactContextBaseJavaModule(reactContext), CoroutineScope {

    val reactNotifier: DeviceEventManagerModule.RCTDeviceEventEmitter by lazy(ReactEventManagerProvider(this))

    init {
        // This runs during construction, so the dispatch coroutine starts as soon as the module
        // exists, on the Main dispatcher given by coroutineContext.
        sendNativeEventToRN()
    }

    private fun sendNativeEventToRN() {
        launch { EventDispatchCoroutine(this@ReactNativeEventManager).dispatch() }
    }

    override fun getName() = "ReactNativeEventManager"

    @ReactMethod
    fun getAuthHeader(payload: ReadableMap, promise: Promise) {
        // getAuthHeader passes the promise along so the reply can be resolved later, while
        // sendRNEvent passes null because it returns nothing to JS.
        mapper.handleData(createReactMessage(payload, promise))
    }

    @ReactMethod
    fun sendRNEvent(payload: ReadableMap) {
        mapper.handleData(createReactMessage(payload, null))
    }


    /**
     * This is a getter, so it is rebuilt on every access and each launch gets a new supervisor
     * job, on Main.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + CoroutineDispatchers.Main

}
