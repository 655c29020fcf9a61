package au.com.jalreto

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.microsoft.identity.common.java.controllers.CommandDispatcher
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric runner that loads au.com.jalreto.boost (JniBridge) from the test's own class loader
 * instead of instrumenting it, so System.loadLibrary("boostc") really loads the native library
 * (found through -Djava.library.path) and the native method binds to it.
 *
 * As on a device, the manifest's content providers (androidx.startup) are installed before
 * Application.onCreate; the WorkManager, the androidx.startup state and the process lifecycle
 * (ProcessLifecycleOwner, LifecycleDispatcher) of the previous test in the same sandbox are dropped
 * first, so each test's application starts its own, as does MSAL's command dispatcher (a new
 * process on a device).
 */
class NativeLibraryTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /** androidx.lifecycle's process lifecycle: its statics are set up again (instrumented, so they can be). */
    private val processLifecycle = listOf("androidx.lifecycle.ProcessLifecycleOwner", "androidx.lifecycle.LifecycleDispatcher")

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("au.com.jalreto.boost")
            .apply { processLifecycle.forEach { addInstrumentedClass(it) } }
            .build()

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val workManager = sandbox.bootstrappedClass<Any>(WorkManagerImpl::class.java)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            workManager.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        sandbox.bootstrappedClass<Any>(AppInitializer::class.java).getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        for (name in processLifecycle) {
            sandbox.robolectricClassLoader.loadClass(name).getDeclaredMethod("__staticInitializer__")
                .apply { isAccessible = true }.invoke(null)
        }
        // An interactive sign-in that a test left open holds MSAL's one interactive thread.
        sandbox.bootstrappedClass<Any>(CommandDispatcher::class.java).getMethod("clearState").invoke(null)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
