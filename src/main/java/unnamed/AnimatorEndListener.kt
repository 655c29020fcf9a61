/*
 * Finishes an animator-driven view transition. When the animator ends, it ends the container's
 * transition for the view and applies the operation's final state only when hiding. It then calls
 * the completion object and logs at verbose level.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.View
import androidx.fragment.app.c
import androidx.fragment.app.e

class AnimatorEndListener(
    val fragment: e,
    val viewToAnimate: View,
    val isHiding: Boolean,
    val operation: FragmentOperation,
    val completionSignal: c
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(anim: Animator) {
        val container = fragment.a
        container.endViewTransition(viewToAnimate)
        if (isHiding) {
            // Only hiding animations reapply the final state here; showing ones leave the view as
            // the animator left it.
            operation.finalState.applyState(viewToAnimate)
        }
        completionSignal.a()

        // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled for
        // the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation $operation has ended.")
        }
    }
}
