package unnamed

import androidx.fragment.app.Fragment

/**
 * Runs [block] only while [fragment] has its view; without one nothing happens.
 */
fun runWithView(block: () -> Unit, fragment: Fragment) {
    if (fragment.view != null) block()
}
