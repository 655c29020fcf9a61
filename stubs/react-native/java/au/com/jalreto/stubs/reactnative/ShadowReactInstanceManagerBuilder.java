package au.com.jalreto.stubs.reactnative;

import android.content.Context;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for React Native's choice of JS engine (Hermes, else JSC: native libraries the JVM can't
 * load): the factory it gives makes no executor, and {@link ShadowReactInstanceManager} makes the
 * context without one.
 */
@Implements(value = ReactInstanceManagerBuilder.class, isInAndroidSdk = false)
public class ShadowReactInstanceManagerBuilder {

    @Implementation
    protected JavaScriptExecutorFactory getDefaultJSExecutorFactory(
            String appName, String deviceName, Context applicationContext) {
        return new JavaScriptExecutorFactory() {
            @Override
            public JavaScriptExecutor create() {
                throw new UnsupportedOperationException("No JS engine in the React Native stand-in");
            }

            @Override
            public void startSamplingProfiler() {}

            @Override
            public void stopSamplingProfiler(String filename) {}

            @Override
            public String toString() {
                return "no JS engine";
            }
        };
    }
}
