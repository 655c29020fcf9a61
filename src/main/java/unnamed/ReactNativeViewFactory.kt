package unnamed

import com.facebook.react.ReactDelegate
import com.facebook.react.ReactRootView

/**
 * Implemented by the screen host that owns the React Native instance: it creates the root views
 * that SyviRiaReactView embeds.
 */
interface ReactNativeViewFactory {
    fun createReactRootView(): ReactRootView

    /**
     * The React delegate of the host: it owns the root view and forwards the host's lifecycle.
     */
    val delegate: ReactDelegate
}
