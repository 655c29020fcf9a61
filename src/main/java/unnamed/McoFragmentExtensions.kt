package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import au.com.jalreto.analytics.AnalyticObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Hides the soft keyboard from the fragment's focused view, if any.
 */
fun hideKeyboard(fragment: Fragment) {
    val view = fragment.activity?.currentFocus ?: fragment.view ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Routes system back of the fragment's activity to [handler] while the fragment is alive. A null
 * handler swallows back presses.
 */
fun setBackPressHandler(handler: (() -> Unit)?, fragment: Fragment) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment) {
        handler?.invoke()
    }
}

fun addBackPressHandler(handler: () -> Unit, fragment: Fragment) = setBackPressHandler(handler, fragment)

/**
 * Leaves [result] for the previous back stack entry under "result".
 */
fun Fragment.setNavigationResult(result: Bundle, key: String = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Runs [action] once the fragment is attached to its context.
 */
fun attachFragmentAction(action: () -> Unit, fragment: Fragment) {
    if (fragment.context != null) action()
}

/**
 * Navigates only while the controller is still on the destination the caller saw (by default the
 * current one, if it holds [action]), so a double tap does not navigate twice.
 */
fun NavController.safeNavigate(action: NavDirections, currentDestinationId: Int? = currentDestination?.takeIf { it.getAction(action.actionId) != null }?.id) {
    if (currentDestination?.id == currentDestinationId) {
        navigate(action)
    }
}

fun View.throttleClick(action: (View) -> Unit) =
    setOnClickListener(DebouncedClickListener(AtomicBoolean(true), action))

fun View.setClickListenerSafe(action: (View) -> Unit) = throttleClick(action)

fun View.setOnSingleClickListener(action: (View) -> Unit) = throttleClick(action)

/**
 * Sends a screen view for [screenName].
 */
fun trackScreen(screenName: String) {
    AnalyticObserver.instance?.trackScreen(screenName, Lifecycle.Event.ON_RESUME.name)
}

/**
 * First-time setup of a screen: records its screen view.
 */
fun Fragment.configurationSetup(screenName: String) {
    trackScreen(screenName)
}
