/*
 * Relays lifecycle events from an owner to one of three targets chosen by kind. Kind 0 targets a
 * NavController2 whose back stack entries follow the host's state. Kind 1 targets a
 * NavigatorViewModel that finishes pending transitions when a fragment is destroyed, and any other
 * kind targets a StartStopTracker flag. Target is cast on every event, so kind and target type
 * must match when the observer is created.
 */
package unnamed

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import androidx.lifecycle.LifecycleOwner

class LifecycleDispatchObserver(val target: Any, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                val nav = target as NavController2
                val state = event.targetState

                // The controller's state is stored even when no host is set, but entries are only
                // touched once navHost exists.
                nav.currentState = state
                if (nav.navHost != null) {
                    for (entry in nav.backQueue) {
                        entry.hostState = event.targetState
                        // Each entry recomputes its own lifecycle from the new hostState, so this
                        // call must follow the assignment.
                        entry.updateLifecycle()
                    }
                }
            }
            1 -> {
                val viewModel = target as NavigatorViewModel
                if (event == LifecycleEvent.ON_DESTROY) {
                    // The observed owner must be a Fragment; its tag is what ties it to a back
                    // stack entry.
                    val fragment = source as Fragment

                    // the last matching entry wins
                    var entry = (viewModel.stateHolder().backStack.source.value as Iterable<*>)
                        .lastOrNull { (it as BackStackEntry).tag == fragment.getTag() } as BackStackEntry?

                    if (entry != null) {
                        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry " + entry +
                                        " due to fragment " + source + " lifecycle reaching DESTROYED"
                            )
                        }
                        // Tells the state holder the entry's transition is over once its fragment
                        // is gone, so the entry is not left pending.
                        viewModel.stateHolder().markTransitionComplete(entry!!)
                    }
                }
            }
            else -> {
                val tracker = target as StartStopTracker
                // Other events leave the flag unchanged; for example, ON_PAUSE keeps started true.
                if (event == LifecycleEvent.ON_START) {
                    tracker.started = true
                } else if (event == LifecycleEvent.ON_STOP) {
                    tracker.started = false
                }
            }
        }
    }
}
