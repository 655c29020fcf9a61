/*
 * Turns hover events into a gesture lifecycle. Entering or moving over the view while in state 0
 * begins and activates the handler. Leaving it settles the handler through handleStateChange after
 * a 4 ms delay on the main looper. A touch down in between removes that pending callback and drops
 * the Handler, so the next hover exit makes a fresh one. When two such handlers meet, view
 * containment (isAttachedUnder) decides how they relate; otherwise it is decided by which view a
 * depth-first walk from the root reaches first.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class HoverDelayGestureHandler : BaseGestureHandler() {
    @JvmField
    var delayedRunnable = DispatchRunnable()
    @JvmField
    var timeoutHandler: Handler? = null

    override fun shouldRequireOverlapFailure(other: BaseGestureHandler): Boolean {
        // Unless other's view is this view or one of its ancestors, the answer is whether a walk
        // from the root reaches this view before other's view; the !! throws if neither view is
        // found under that root.
        if (other is HoverDelayGestureHandler && !other.isAttachedUnder(this)) {
            val root = other.view!!.rootView
            return compareViewOrder(other.view!!, view!!, root)!!
        }

        return super.shouldRequireOverlapFailure(other)
    }

    override fun shouldAllowWithRelatedHandler(other: BaseGestureHandler): Boolean {
        // Nested handlers, where either view is the other's view or one of its ancestors, are
        // always allowed together.
        if (other is HoverDelayGestureHandler && (isAttachedUnder(other) || other.isAttachedUnder(this))) {
            return true
        }

        return super.shouldAllowWithRelatedHandler(other)
    }

    override fun shouldWaitForOverlappingHandler(other: BaseGestureHandler): Boolean {
        if (other is HoverDelayGestureHandler && !isAttachedUnder(other) && !other.isAttachedUnder(this)) {
            val root = view!!.rootView
            // Here the result is true when other's view is reached first; a null result, meaning
            // neither view lies under the root, falls through to the base rule.
            val result = compareViewOrder(view!!, other.view!!, root)
            if (result != null) {
                return result
            }
        }

        return super.shouldWaitForOverlappingHandler(other)
    }

    // Settles the handler depending on its current state.
    fun handleStateChange() {
        // States other than 0, 2 and 4 leave the handler untouched.
        when (state) {
            0 -> cancel()
            2 -> fail()
            4 -> end()
        }
    }

    /**
     * True when this handler's view is other's view or one of its ancestors, found by climbing
     * from other's view through parents that are Views; a null view on other gives false.
     */
    fun isAttachedUnder(other: BaseGestureHandler): Boolean {
        var parent: View? = other.view

        while (parent != null) {
            if (parent == this.view) {
                return true
            }

            parent = if (parent.parent is View) parent.parent as View else null
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent, sourceEvent: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A new touch sequence discards any settle still pending from an earlier hover exit.
            if (this.timeoutHandler != null) {
                this.timeoutHandler!!.removeCallbacksAndMessages(null)
                this.timeoutHandler = null
            }
        } else if (event.action == MotionEvent.ACTION_UP && !isWithinBounds) {
            handleStateChange()
        }
    }

    override fun onHoverEvent(event: MotionEvent, sourceEvent: MotionEvent) {
        if (event.action == MotionEvent.ACTION_HOVER_EXIT) {
            if (timeoutHandler == null) {
                // The main looper handler is created lazily, on the first hover exit.
                timeoutHandler = Handler(Looper.getMainLooper())
            }

            // Each exit posts the same runnable again, so two exits within 4 ms queue two settle
            // calls.
            this.timeoutHandler!!.postDelayed(delayedRunnable, 4L)
        } else if (!isWithinBounds) {
            handleStateChange()
        } else if (state == 0 && (event.action == MotionEvent.ACTION_HOVER_MOVE || event.action == MotionEvent.ACTION_HOVER_ENTER)) {
            begin()
            activate(false)
        }
    }

    inner class DispatchRunnable : Runnable {
        override fun run() {
            handleStateChange()
        }
    }

    companion object {
        @JvmStatic
        fun compareViewOrder(view: View, v1: View, v2: View): Boolean? {
            if (v2 == v1) {
                return true
            }

            if (v2 == view) {
                return false
            }

            if (v2 is ViewGroup) {
                val vg = v2

                val count = vg.childCount

                for (i in 0..count - 1) {
                    val child = ViewUtilsBase.getChildInOrder(vg, i)
                    val result = compareViewOrder(view, v1, child)
                    if (result != null) {
                        return result
                    }
                }
            }

            return null
        }
    }
}
