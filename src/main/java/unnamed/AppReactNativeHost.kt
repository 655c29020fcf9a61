package unnamed

import au.com.jalreto.application.JalreTo
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.shell.MainReactPackage

/**
 * The app's React Native host: the bundled "index.android.bundle" from the assets, no developer
 * support, the core React package and the app's event package (set by DispatchLambda3 kind 8
 * before the instance manager is built).
 */
class AppReactNativeHost(application: JalreTo) : ReactNativeHost(application) {

    lateinit var eventManagerPackage: ReactNativeEventPackage

    override fun getUseDeveloperSupport(): Boolean = false

    override fun getJSMainModuleName(): String = "index"

    override fun getBundleAssetName(): String = "index.android.bundle"

    override fun getPackages(): List<ReactPackage> = listOf(MainReactPackage(), eventManagerPackage)
}
