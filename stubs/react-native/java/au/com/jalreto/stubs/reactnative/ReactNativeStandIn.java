package au.com.jalreto.stubs.reactnative;

import java.util.Arrays;
import java.util.List;

/**
 * The stand-in for React Native's engine: the shadows the tests' runner installs over
 * react-android's native-dependent pieces. No JavaScript runs.
 */
public final class ReactNativeStandIn {
    private ReactNativeStandIn() {}

    public static final List<Class<?>> SHADOWS = Arrays.asList(
            ShadowReactInstanceManager.class,
            ShadowReactInstanceManagerBuilder.class,
            ShadowArguments.class,
            ShadowReactRootView.class);
}
