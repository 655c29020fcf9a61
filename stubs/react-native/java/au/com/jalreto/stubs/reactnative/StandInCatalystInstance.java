package au.com.jalreto.stubs.reactnative;

import android.content.res.AssetManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeArrayInterface;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.NotThreadSafeBridgeIdleDebugListener;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.RuntimeExecutor;
import com.facebook.react.bridge.RuntimeScheduler;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.MessageQueueThreadImpl;
import com.facebook.react.bridge.queue.MessageQueueThreadSpec;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.internal.turbomodule.core.interfaces.TurboModuleRegistry;
import com.facebook.react.turbomodule.core.interfaces.CallInvokerHolder;
import com.facebook.react.turbomodule.core.interfaces.NativeMethodCallInvokerHolder;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands for React Native's CatalystInstance, the bridge to the JavaScript engine (native code in
 * react-android, which the JVM can't load). No engine and no JS bundle run behind it: it holds the
 * native modules the app's packages made, by name; the calls the app makes into JS modules
 * (RCTDeviceEventEmitter.emit, AppRegistry.runApplication, ...) are recorded in order; and
 * {@link #callNativeMethod} calls a module's @ReactMethod by name, as the JS side would. All three
 * queues (UI, native modules, JS) are the main looper.
 */
public final class StandInCatalystInstance implements CatalystInstance {

    /** A call the app made into a JS module. */
    public static final class JsCall {
        public final String module;
        public final String method;
        public final List<Object> arguments;

        JsCall(String module, String method, Object[] arguments) {
            this.module = module;
            this.method = method;
            this.arguments = arguments == null ? Collections.emptyList() : Arrays.asList(arguments);
        }

        @Override
        public String toString() {
            return module + "." + method + arguments;
        }
    }

    private final Map<String, NativeModule> modules;
    private final ReactQueueConfiguration queues;
    private final List<JsCall> jsCalls = Collections.synchronizedList(new ArrayList<>());
    private boolean destroyed;
    private boolean ranJSBundle;

    StandInCatalystInstance(Map<String, NativeModule> modules) {
        this.modules = modules;
        MessageQueueThread mainQueue = MessageQueueThreadImpl.create(
                MessageQueueThreadSpec.mainThreadSpec(), e -> { throw new RuntimeException(e); });
        this.queues = new ReactQueueConfiguration() {
            @Override public MessageQueueThread getUIQueueThread() { return mainQueue; }
            @Override public MessageQueueThread getNativeModulesQueueThread() { return mainQueue; }
            @Override public MessageQueueThread getJSQueueThread() { return mainQueue; }
            @Override public void destroy() {}
        };
    }

    /** The calls made into JS modules so far, oldest first. */
    public List<JsCall> getJsCalls() {
        synchronized (jsCalls) {
            return new ArrayList<>(jsCalls);
        }
    }

    /**
     * Calls the @ReactMethod {@code method} of the native module {@code module} with these
     * arguments on the native-modules queue, as a call from JS arrives.
     */
    public void callNativeMethod(String module, String method, Object... arguments) {
        NativeModule nativeModule = modules.get(module);
        if (nativeModule == null) {
            throw new IllegalArgumentException("No native module " + module + " in " + modules.keySet());
        }
        Method target = null;
        for (Method candidate : nativeModule.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.isAnnotationPresent(ReactMethod.class)
                    && candidate.getParameterCount() == arguments.length) {
                target = candidate;
            }
        }
        if (target == null) {
            throw new IllegalArgumentException("No @ReactMethod " + method + " in " + module);
        }
        Method reactMethod = target;
        queues.getNativeModulesQueueThread().runOnQueue(() -> {
            try {
                reactMethod.invoke(nativeModule, arguments);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : jsInterface.getSimpleName();
                    }
                    jsCalls.add(new JsCall(jsInterface.getSimpleName(), method.getName(), args));
                    return null;
                });
    }

    @Override
    public <T extends NativeModule> boolean hasNativeModule(Class<T> nativeModuleInterface) {
        return getNativeModule(nativeModuleInterface) != null;
    }

    @Override
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : modules.values()) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    @Override
    public NativeModule getNativeModule(String moduleName) {
        return modules.get(moduleName);
    }

    @Override
    public Collection<NativeModule> getNativeModules() {
        return new ArrayList<>(modules.values());
    }

    /** There is no bundle to run: the JS side is this stand-in. */
    @Override
    public void runJSBundle() {
        ranJSBundle = true;
    }

    @Override
    public boolean hasRunJSBundle() {
        return ranJSBundle;
    }

    @Override
    public String getSourceURL() {
        return null;
    }

    /** As the bridge does once JS is ready: each native module is initialised. */
    @Override
    public void initialize() {
        for (NativeModule module : modules.values()) {
            module.initialize();
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        for (NativeModule module : modules.values()) {
            module.invalidate();
        }
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public ReactQueueConfiguration getReactQueueConfiguration() {
        return queues;
    }

    @Override
    public void invokeCallback(int callbackID, NativeArrayInterface arguments) {
        jsCalls.add(new JsCall("callback", String.valueOf(callbackID), new Object[] {arguments}));
    }

    @Override
    public void callFunction(String module, String method, NativeArray arguments) {
        jsCalls.add(new JsCall(module, method, new Object[] {arguments}));
    }

    @Override
    public void extendNativeModules(NativeModuleRegistry registry) {
        throw new UnsupportedOperationException("No native module registry in the stand-in");
    }

    @Override
    public void addBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) {}

    @Override
    public void removeBridgeIdleDebugListener(NotThreadSafeBridgeIdleDebugListener listener) {}

    @Override
    public void registerSegment(int segmentId, String path) {}

    @Override
    public void setGlobalVariable(String propName, String jsonValue) {}

    @Override
    public JavaScriptContextHolder getJavaScriptContextHolder() {
        throw new UnsupportedOperationException("No JS runtime in the stand-in");
    }

    @Override
    public RuntimeExecutor getRuntimeExecutor() {
        return null;
    }

    @Override
    public RuntimeScheduler getRuntimeScheduler() {
        return null;
    }

    @Override
    public CallInvokerHolder getJSCallInvokerHolder() {
        throw new UnsupportedOperationException("No JS runtime in the stand-in");
    }

    @Override
    public NativeMethodCallInvokerHolder getNativeMethodCallInvokerHolder() {
        throw new UnsupportedOperationException("No JS runtime in the stand-in");
    }

    @Override
    public void setTurboModuleRegistry(TurboModuleRegistry turboModuleRegistry) {}

    @Override
    public void setFabricUIManager(UIManager fabricUIManager) {}

    @Override
    public UIManager getFabricUIManager() {
        return null;
    }

    @Override
    public void handleMemoryPressure(int level) {}

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {}

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {}

    @Override
    public void loadSplitBundleFromFile(String fileName, String sourceURL) {}

    @Override
    public void setSourceURLs(String deviceURL, String remoteURL) {}
}
