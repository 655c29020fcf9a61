/*
 * Builds one ReactInstanceManager on the first read of reactNativeHost and hands back the cached
 * instance afterwards. The getter fills a ReactInstanceManagerBuilder with a fixed configuration
 * and package list, checks it, picks a JavaScript executor factory and an asset bundle loader,
 * then constructs the manager directly from the builder's values. ReactMarker start and end
 * markers bracket the build; the subclass must be a MainReactNativeHost, whose appPackage is added
 * last.
 */
package unnamed

import android.app.Application
import au.com.jalreto.application.JalreTo
import com.facebook.hermes.reactexecutor.HermesExecutor
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.common.LifecycleState
import com.facebook.react.jscexecutor.JSCExecutor
import com.facebook.soloader.SoLoader
import com.horcrux.svg.SvgPackage
import java.io.IOException
import java.util.Arrays
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactInstanceManagerBuilder

abstract class ReactNativeHostBase(application: JalreTo) {
    @JvmField
    val application: Application
    @JvmField
    var reactInstanceManager: ReactInstanceManager? = null

    /**
     * The cache is filled only after construction succeeds, so a throw anywhere leaves it null and
     * the next read repeats the whole build.
     */
    val reactNativeHost: ReactInstanceManager?
        get() {
            if (reactInstanceManager == null) {
                ReactMarker.logMarker(ReactMarkerConstants.INIT_REACT_RUNTIME_START)
                ReactMarker.logMarker(ReactMarkerConstants.GET_REACT_INSTANCE_MANAGER_START)
                ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START)
                val builder = ReactInstanceManagerBuilder()
                builder.application = application
                builder.mainModulePath = "index"
                // With developer support off, the check below requires an asset URL or bundle
                // loader, which the asset URL set further down provides.
                builder.useDeveloperSupport = false
                builder.devSupportManagerFactory = null
                builder.isLazyViewManagersEnabled = true
                builder.reactPackageDelegate = ReactPackageDelegate(this)
                builder.useSecondaryDispatcher = false
                builder.jSExecutorFactory = null
                builder.jSIModulePackage = null
                // BEFORE_CREATE keeps the RESUMED branch below from running, so no activity is
                // needed.
                builder.initialLifecycleState = LifecycleState.BEFORE_CREATE
                // Resolution algorithm 0 selects the JSC-first path with a Hermes fallback in the
                // executor selection below.
                builder.jsEngineResolutionAlgorithm = 0
                // The cast fails with ClassCastException unless the concrete host is a
                // MainReactNativeHost.
                val host = this as MainReactNativeHost
                // Packages reach the builder in this list order, and host.appPackage is appended
                // after all of them.
                val packages = ArrayList<ReactPackage>(
                    Arrays.asList<ReactPackage>(
                        StandardReactPackage(),
                        ModuleReactPackage(2),
                        ReactPackageProvider(2),
                        ReactPackageProvider(0),
                        LibraryReactPackage(1),
                        ModuleReactPackage(0),
                        ReactPackageProvider(1),
                        ModuleReactPackage(4),
                        ModuleReactPackage(3),
                        SvgPackage(),
                        ModuleReactPackage(1)
                    )
                )
                packages.add(host.appPackage)
                for (reactPackage in packages) {
                    builder.packages.add(reactPackage)
                }
                builder.jsBundleAssetUrl = "assets://" + "index.android.bundle"
                builder.jsBundleLoader = null

                // These checks run before any native library is loaded, so a misconfiguration
                // stops the build early.
                Checks.checkNotNull(builder.application, "Application property has not been set with this builder")
                if (builder.initialLifecycleState == LifecycleState.RESUMED) {
                    Checks.checkNotNull(null, "Activity needs to be set if initial lifecycle state is resumed")
                }
                Checks.checkCondition(
                    builder.useDeveloperSupport || builder.jsBundleAssetUrl != null || builder.jsBundleLoader != null,
                    "JS Bundle File or Asset URL has to be provided when dev support is disabled"
                )
                Checks.checkCondition(
                    builder.mainModulePath != null || builder.jsBundleAssetUrl != null || builder.jsBundleLoader != null,
                    "Either MainModulePath or JS Bundle File needs to be provided"
                )
                val packageName = builder.application.packageName
                val deviceName = DeviceInfoHelper.getDeviceName()
                val app = builder.application
                // The factory was set to null above, so an executor is always chosen here.
                var executorFactory: JavaScriptExecutorFactory? = builder.jSExecutorFactory
                if (executorFactory == null) {
                    val applicationContext = app.applicationContext
                    val algorithm = builder.jsEngineResolutionAlgorithm
                    if (algorithm == 0) {
                        LogHelper.warn(
                            "yy5",
                            "You're not setting the JS Engine Resolution Algorithm. We'll try to load JSC first, and if it fails we'll fallback to Hermes"
                        )
                        // JSC attempt: initialise SoLoader, touch JSCExecutor, then load the
                        // jscexecutor library; an UnsatisfiedLinkError anywhere here falls back to
                        // Hermes unless its message contains "__cxa_bad_typeid", in which case it
                        // is rethrown.
                        try {
                            try {
                                SoLoader.g(applicationContext, 0, SoLoader.l)
                            } catch (e: IOException) {
                                // Wrapped as RuntimeException, it escapes the UnsatisfiedLinkError
                                // handler, so a SoLoader IOException ends the build instead of
                                // falling back to Hermes.
                                throw RuntimeException(e)
                            }
                            // reading the field makes the class run its static initializer
                            JSCExecutor.a
                            SoLoader.loadLibrary("jscexecutor")
                            executorFactory = JscJavaScriptExecutorFactory(packageName, deviceName)
                        } catch (e: UnsatisfiedLinkError) {
                            if (e.message!!.contains("__cxa_bad_typeid")) {
                                throw e
                            }
                            HermesExecutor.a()
                            executorFactory = HermesJavaScriptExecutorFactory()
                        }
                    } else if (algorithm == 2) {
                        HermesExecutor.a()
                        executorFactory = HermesJavaScriptExecutorFactory()
                    } else {
                        JSCExecutor.a
                        SoLoader.loadLibrary("jscexecutor")
                        executorFactory = JscJavaScriptExecutorFactory(packageName, deviceName)
                    }
                }
                // The loader was cleared above, so here it is created from the asset URL as an
                // asset loader for the bundle.
                var bundleLoader: JSBundleLoader? = builder.jsBundleLoader
                if (bundleLoader == null) {
                    val assetUrl = builder.jsBundleAssetUrl
                    if (assetUrl != null) {
                        bundleLoader = JSBundleLoader.createAssetLoader(builder.application, assetUrl, false)
                    }
                }
                val mainModulePath = builder.mainModulePath
                val useDeveloperSupport = builder.useDeveloperSupport
                // A DevSupportManagerFactory is created when the builder holds none, which is the
                // case here since it was set to null.
                val devSupportFactory = builder.devSupportManagerFactory ?: DevSupportManagerFactory()
                val lazyViewManagersEnabled = builder.isLazyViewManagersEnabled
                val initialState = builder.initialLifecycleState
                Checks.checkNotNull(initialState, "Initial lifecycle state was not set")
                val useSecondaryDispatcher = builder.useSecondaryDispatcher
                val jsiModulePackage = builder.jSIModulePackage
                val delegate = builder.reactPackageDelegate
                val minNumShakes = builder.minNumShakes
                val minTimeLeftInFrame = builder.minTimeLeftInFrameForNonBatchedOperationMs
                // Arguments are passed positionally, so their order must match the
                // ReactInstanceManager constructor's parameter order.
                val instanceManager = ReactInstanceManager(
                    app,
                    executorFactory,
                    bundleLoader,
                    mainModulePath,
                    builder.packages,
                    useDeveloperSupport,
                    devSupportFactory,
                    lazyViewManagersEnabled,
                    initialState,
                    useSecondaryDispatcher,
                    minNumShakes,
                    minTimeLeftInFrame,
                    jsiModulePackage,
                    delegate
                )
                ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END)
                // Cached only once construction has succeeded, before the final marker is logged.
                reactInstanceManager = instanceManager
                ReactMarker.logMarker(ReactMarkerConstants.GET_REACT_INSTANCE_MANAGER_END)
            }
            return reactInstanceManager
        }

    /**
     * The constructor parameter is a JalreTo but is stored as a plain Application.
     */
    init {
        this.application = application
    }
}
