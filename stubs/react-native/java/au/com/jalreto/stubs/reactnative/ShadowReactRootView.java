package au.com.jalreto.stubs.reactnative;

import android.os.Bundle;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.appregistry.AppRegistry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stands for the native part of ReactRootView.runApplication: the application's parameters (root
 * tag and initial props) go to AppRegistry.runApplication in a Java-only map, and no UIManager
 * lays the root out.
 */
@Implements(value = ReactRootView.class, isInAndroidSdk = false)
public class ShadowReactRootView extends ShadowViewGroup {

    @RealObject private ReactRootView realRootView;

    @Implementation
    protected void runApplication() {
        if (!realRootView.hasActiveReactInstance() || !realRootView.isViewAttachedToReactInstance()) {
            return;
        }
        ReactContext reactContext = realRootView.getCurrentReactContext();
        if (reactContext == null) {
            return;
        }
        JavaOnlyMap appParams = new JavaOnlyMap();
        appParams.putDouble("rootTag", realRootView.getRootViewTag());
        Bundle appProperties = realRootView.getAppProperties();
        if (appProperties != null) {
            appParams.putMap("initialProps", Arguments.fromBundle(appProperties));
        }
        reactContext.getCatalystInstance().getJSModule(AppRegistry.class)
                .runApplication(realRootView.getJSModuleName(), appParams);
    }
}
