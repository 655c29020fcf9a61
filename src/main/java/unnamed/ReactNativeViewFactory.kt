package unnamed

import android.os.Bundle
import com.facebook.react.ReactRootView

/**
 * Implemented by the screen host that owns the React Native instance: it creates the root views
 * that SyviRiaReactView embeds.
 */
interface ReactNativeViewFactory {
    /**
     * The root view of the React application [componentName], started with [props] on the host's
     * React instance.
     */
    fun createReactRootView(componentName: String, props: Bundle): ReactRootView

    /**
     * The React delegate of the host: it owns the root view and forwards the host's lifecycle.
     */
    val delegate: ActivityScope
}
