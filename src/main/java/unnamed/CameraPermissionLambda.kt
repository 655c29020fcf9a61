/*
 * A zero-argument function object for a CameraFragment whose index picks the task run on invoke:
 * tracking the screen through AnalyticsTracker3, building a PermissionManager from two fragment
 * callbacks, or returning the fragment's viewModelFactory.
 */
package unnamed

import au.com.jalreto.permission.PermissionManager
import au.com.jalreto.ui.home.mco.registration.CameraFragment
import kotlin.jvm.internal.Lambda

class CameraPermissionLambda(
    val fragment: CameraFragment,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Index 0 closes the camera screen, 1 builds the permission manager, and any other index returns
        // the view model factory.
        when (index) {
            0 -> {
                AnalyticsTracker3.trackScreen(fragment, "CameraFragment")
                return Unit
            }
            1 -> {
                val onPermissionGranted = FragmentActionLambda(fragment, 5)
                val onPermissionDenied = PermissionDeniedCallback(fragment, 0)
                @Suppress("UNCHECKED_CAST")
                val manager = PermissionManager(onPermissionGranted as (String) -> Boolean, onPermissionDenied)
                // Adding the manager as an observer ties it to the fragment's lifecycle events
                // before the same instance is returned to the caller.
                fragment.lifecycle.addObserver(manager)
                return manager
            }
            else -> {
                return fragment.viewModelFactory
            }
        }
    }
}
