package unnamed

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Back presses while the fragment is alive run [onBack] instead of the default back handling.
 */
object FragmentCallbacks {
    @JvmStatic
    fun register(onBack: () -> Unit, fragment: Fragment) {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment) { onBack() }
    }
}
