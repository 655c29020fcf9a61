package au.com.jalreto

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import au.com.jalreto.stubs.playservices.PlayServicesDevice
import au.com.jalreto.stubs.reactnative.ReactNativeStandIn
import androidx.work.impl.WorkManagerImpl
import com.microsoft.identity.common.internal.cache.SharedPreferencesFileManager
import com.microsoft.identity.common.java.controllers.CommandDispatcher
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import unnamed.HttpClientProvider

/**
 * Robolectric runner that loads au.com.jalreto.boost (JniBridge) from the test's own class loader
 * instead of instrumenting it, so System.loadLibrary("boostc") really loads the native library
 * (found through -Djava.library.path) and the native method binds to it.
 *
 * As on a device, the manifest's content providers (androidx.startup) are installed before
 * Application.onCreate; the WorkManager and the androidx.startup state of the previous test in the
 * same sandbox are dropped first, so each test's application starts its own, as do MSAL's
 * command dispatcher and token cache (a new process on a device); the process lifecycle counts the started
 * activities from none again.
 *
 * The device has Google Play services as a phone that runs the app has them (the packages that
 * Play services' availability check reads, stubs/play-services), installed once the application
 * is set up.
 *
 * React Native's engine can't load on the JVM: the stand-in in stubs/react-native (shadows over
 * react-android's native-dependent pieces) is installed for every test; the HTTP client the app's
 * React package shares process-wide (HttpClientProvider) is dropped, as a new process starts
 * without it.
 */
class NativeLibraryTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("au.com.jalreto.boost")
            .build()

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + ReactNativeStandIn.SHADOWS

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val workManager = sandbox.bootstrappedClass<Any>(WorkManagerImpl::class.java)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        sandbox.bootstrappedClass<Any>(AppInitializer::class.java).getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // An interactive sign-in that a test left open holds MSAL's one interactive thread.
        sandbox.bootstrappedClass<Any>(CommandDispatcher::class.java).getMethod("clearState").invoke(null)
        // MSAL keeps its token cache's preferences by name: the last test's accounts went with them.
        sandbox.bootstrappedClass<Any>(SharedPreferencesFileManager::class.java).getMethod("clearSingletonCache").invoke(null)
        // Activities a test left started would keep the next test's process from ever going to the foreground.
        val processLifecycle = sandbox.bootstrappedClass<Any>(ProcessLifecycleOwner::class.java)
        val process = processLifecycle.getMethod("get").invoke(null)
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            processLifecycle.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        sandbox.bootstrappedClass<Any>(HttpClientProvider::class.java).getDeclaredField("clientHolder")
            .apply { isAccessible = true }.set(null, null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(PlayServicesDevice::class.java).getMethod("install").invoke(null)
    }
}
