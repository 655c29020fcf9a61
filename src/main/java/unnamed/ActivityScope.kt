package unnamed

import com.facebook.react.ReactApplication
import com.facebook.react.ReactDelegate
import com.facebook.react.ReactRootView

/**
 * What an injected activity shares with its screens: the application component, the activity, and
 * the React delegate over the application's React Native host. The delegate holds one root view
 * at a time ([rootView]): the activity creates it for a React screen, and it is dropped when a
 * screen unmounts it or the host is destroyed.
 */
class ActivityScope(
    @JvmField val component: DependencyGraph,
    @JvmField val activity: InjectableActivity,
) : ReactDelegate(activity, (activity.application as ReactApplication).reactNativeHost, null, null) {

    var rootView: ReactRootView? = null

    override fun getReactRootView(): ReactRootView? = rootView

    /**
     * Attaches the React instance to the activity as its current one (the instance resumes with
     * it).
     */
    fun attach() = onHostResume()

    override fun onHostDestroy() {
        rootView?.unmountReactApplication()
        rootView = null
        super.onHostDestroy()
    }
}
