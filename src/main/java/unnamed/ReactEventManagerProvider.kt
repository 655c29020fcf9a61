/*
 * Supplies the React Native device event emitter, fetching it from the manager's React context
 * again on each call.
 */
package unnamed

import au.com.jalreto.reactnative.bridge.ReactNativeEventManager
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

class ReactEventManagerProvider(
  val eventManager: ReactNativeEventManager
) : () -> RCTDeviceEventEmitter {
  override fun invoke(): RCTDeviceEventEmitter =
    eventManager.reactContext.getJSModule(RCTDeviceEventEmitter::class.java)
}
