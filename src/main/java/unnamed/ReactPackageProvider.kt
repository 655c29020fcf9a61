/*
 * Chooses native modules and view managers by moduleType. 0 gives no native modules and only the
 * Lottie view manager, and 1 gives the in-app browser module. Any other value gives the NetInfo
 * module, and every type but 0 gives no view managers.
 */
package unnamed

import com.airbnb.android.react.lottie.LottieAnimationViewManager
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.proyecto26.inappbrowser.RNInAppBrowserModule
import com.reactnativecommunity.netinfo.NetInfoModule
import java.util.Arrays
import java.util.Collections

class ReactPackageProvider(
    val moduleType: Int,
): ReactModulePackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return when (moduleType) {
            0 -> emptyList()
            // Arrays.asList yields a fixed-size list, so callers cannot add modules to it.
            1 -> Arrays.asList<NativeModule>(RNInAppBrowserModule(reactContext))
            else -> Arrays.asList<NativeModule>(NetInfoModule(reactContext))
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return when(moduleType) {
            0 -> listOf(LottieAnimationViewManager())
            else -> Collections.emptyList()
        }
    }

}
