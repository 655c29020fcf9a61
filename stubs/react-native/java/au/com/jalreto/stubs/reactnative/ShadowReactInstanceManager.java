package au.com.jalreto.stubs.reactnative;

import android.content.Context;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsForTests;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.ReactRootViewTagGenerator;
import com.facebook.react.uimanager.ReactStage;
import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands for the native-dependent steps of React Native's ReactInstanceManager (react-android
 * stays on the class path for everything else): SoLoader is not started (no native library
 * loads on the JVM) and feature flags are read from the library's Java defaults, as its own
 * tests set them; the React context is made without a JS executor, on the calling (main) thread,
 * over {@link StandInCatalystInstance}, with the native modules the packages' createNativeModules
 * give (kept by name; lazy packages make theirs only when JS asks, and no JS runs); and a root
 * view is attached without a UIManager: it gets the next root tag and its application runs
 * (recorded as AppRegistry.runApplication).
 */
@Implements(value = ReactInstanceManager.class, isInAndroidSdk = false)
public class ShadowReactInstanceManager {

    @RealObject private ReactInstanceManager realManager;

    @Implementation
    protected static void initializeSoLoaderIfNecessary(Context applicationContext) {
        ReactNativeFeatureFlagsForTests.INSTANCE.setUp();
    }

    @Implementation
    protected void runCreateReactContextOnNewThread(
            @ClassName("com.facebook.react.ReactInstanceManager$ReactContextInitParams") Object initParams) {
        Context applicationContext = ReflectionHelpers.getField(realManager, "mApplicationContext");
        BridgeReactContext reactContext = new BridgeReactContext(applicationContext);
        reactContext.setJSExceptionHandler(realManager.getDevSupportManager());
        Map<String, NativeModule> modules = new LinkedHashMap<>();
        for (ReactPackage reactPackage : realManager.getPackages()) {
            if (reactPackage instanceof BaseReactPackage) {
                continue;
            }
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                modules.put(module.getName(), module);
            }
        }
        StandInCatalystInstance catalystInstance = new StandInCatalystInstance(modules);
        reactContext.initializeWithInstance(catalystInstance);
        catalystInstance.runJSBundle();
        // As the library does once the context exists: it is set up on the native-modules queue.
        reactContext.runOnNativeModulesQueueThread(() -> ReflectionHelpers.callInstanceMethod(
                realManager, "setupReactContext",
                ClassParameter.from(ReactApplicationContext.class, reactContext)));
    }

    @Implementation
    protected void attachRootViewToInstance(ReactRoot reactRoot) {
        if (!reactRoot.getState().compareAndSet(0, 1)) {
            return;
        }
        reactRoot.setRootViewTag(ReactRootViewTagGenerator.getNextRootViewTag());
        reactRoot.runApplication();
        UiThreadUtil.runOnUiThread(() -> reactRoot.onStage(ReactStage.ON_ATTACH_TO_INSTANCE));
    }
}
