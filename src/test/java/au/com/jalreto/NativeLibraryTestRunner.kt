package au.com.jalreto

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric runner that loads au.com.jalreto.boost (JniBridge) from the test's own class loader
 * instead of instrumenting it, so System.loadLibrary("boostc") really loads the native library
 * (found through -Djava.library.path) and the native method binds to it.
 */
class NativeLibraryTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("au.com.jalreto.boost")
            .build()
}
