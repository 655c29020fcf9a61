/*
 * Gives React Native one native module, a ReactNativeEventManager built on the application's event
 * manager, and no view managers.
 */
package unnamed

import au.com.jalreto.application.JalreTo
import au.com.jalreto.reactnative.bridge.ReactNativeEventManager
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.ReactPackage

class ReactNativeEventPackage(val eventFactory: JalreTo,
                              val okHttpClientFactory: ClientHolder,
) : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    val modules = ArrayList<NativeModule>()

    // Each call overwrites the shared client holder, so the most recently created package's
    // factory is the one in effect.
    HttpClientProvider.clientHolder = okHttpClientFactory
    modules.add(ReactNativeEventManager(reactContext, eventFactory.eventManager as EventManager))

    return modules
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
