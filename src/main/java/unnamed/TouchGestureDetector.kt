/*
 * Detects a fast swipe or a long press. The first tracked event in the default state obtains a
 * VelocityTracker and begins the gesture. It also posts a runnable that activates the gesture
 * after 800 ms. In state 2, each event feeds the tracker and tests the velocity against eight
 * directions allowed by directionMask. A swipe with enough speed, made with the expected pointer
 * count, cancels the long press and deactivates the gesture. An ACTION_UP without a swipe ends the
 * gesture. setActive always calls finishGesture.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.VelocityTracker

internal class TouchGestureDetector : BaseGestureHandler() {
    private var velocityTracker: VelocityTracker? = null
    private var maxPointerCount: Int = 0
    private var minPointerCount: Int = 1
    /**
     * Bit flags for the allowed directions. With the value 1 only rightward passes, since each
     * diagonal also needs a vertical bit.
     */
    private var directionMask: Int = 1
    private val longPressDelay: Long = 800L
    private val velocityThreshold: Long = 2000L

    override fun cancelPending() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker!!.recycle()
            velocityTracker = null
        }
        if (handler != null) handler!!.removeCallbacksAndMessages(null)
    }

    override fun resetState() {
        super.resetState()
        this.minPointerCount = 1
        this.directionMask = 1
    }


    private var handler: Handler? = null

    private val longPressRunnable = Runnable {
        setActive(true)
    }
    private val DEFAULT_STATE = 0

    // single-bit flags are the main axes, combined flags the diagonals
    private fun isWithinDirection(
        event: SwipeVector,
        gestureDirection: Int,
        angleCosThreshold: Double
    ): Boolean {
        // The infix and binds tighter than ==, so every bit of gestureDirection must be set in
        // directionMask.
        return (directionMask and gestureDirection == gestureDirection) &&
                event.dotProduct(
                    when (gestureDirection) {
                        2 -> SwipeVector.LEFTDirection
                        4 -> SwipeVector.UPDirection
                        1 -> SwipeVector.RIGHTDirection
                        8 -> SwipeVector.DOWNDirection
                        6 -> SwipeVector.LEFT_UPDirection
                        5 -> SwipeVector.RIGHT_UPDirection
                        10 -> SwipeVector.LEFT_DOWNDirection
                        9 -> SwipeVector.RIGHT_DOWNDirection
                        else -> SwipeVector.DEFAULTDirection
                    }
                ) > angleCosThreshold
    }

    fun isSwipeDetected(event: MotionEvent): Boolean {
        val tracker = velocityTracker
        // track the movement in screen coordinates
        val offsetX = event.rawX - event.x
        val offsetY = event.rawY - event.y
        // Shifts the event into screen coordinates for the tracker, then shifts it back, so the
        // caller's event is left unchanged.
        event.offsetLocation(offsetX, offsetY)
        tracker!!.addMovement(event)
        event.offsetLocation(-offsetX, -offsetY)

        val swipeDirection = velocityTracker!!.run {
            // With units of 1000, the velocities are in pixels per second, which matches the 2000
            // threshold.
            computeCurrentVelocity(1000)
            SwipeVector(xVelocity.toDouble(), yVelocity.toDouble())
        }

        // Main axes accept a cone of about ±15 degrees (cosine about 0.966). Diagonals accept
        // about ±30 degrees (cosine about 0.866).
        val withinMajorAxes =
            listOf(2, 1, 4, 8).map { direction ->
                isWithinDirection(
                    swipeDirection,
                    direction,
                    COS_HALF_ANGLE_15
                )
            }
        val withinMinorAxes =
            listOf(5, 9, 6, 10).map { direction ->
                isWithinDirection(
                    swipeDirection,
                    direction,
                    COS_HALF_ANGLE_30
                )
            }

        val swipeDetected =
            withinMajorAxes.any { it } || withinMinorAxes.any { it }


        // maxPointerCount here still reflects earlier events, because the caller updates it only
        // after this check.
        if (maxPointerCount == minPointerCount && swipeDetected && swipeDirection.magnitude > velocityThreshold) {
            handler!!.removeCallbacksAndMessages(null)
            this.setActive(false)
            return true
        }

        return false
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        finishGesture()
    }


    override fun onTouchEvent(event: MotionEvent, sourceEvent: MotionEvent) {
        if (!isTracked(sourceEvent)) return
        // The state is captured before beginGesture, so the first event does not also run the
        // swipe branch in the same call.
        val state = state
        if (state == DEFAULT_STATE) {
            velocityTracker = VelocityTracker.obtain()
            beginGesture()
            maxPointerCount = 1
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            } else {
                handler!!.removeCallbacksAndMessages(null)
            }
            // Any earlier long-press callback was removed first, so only one is pending at a time.
            handler?.postDelayed(longPressRunnable, longPressDelay)
        }
        if (state == 2) {
            val swipeDetected = isSwipeDetected(sourceEvent)
            val pointerCount = sourceEvent.pointerCount
            // Keeps the highest pointer count seen. A second finger makes it differ from
            // minPointerCount and blocks swipe detection.
            if (pointerCount > maxPointerCount) maxPointerCount = pointerCount
            if (sourceEvent.actionMasked == MotionEvent.ACTION_UP && !swipeDetected) {
                endGesture()
            }
        }
    }

    companion object {
        //cosine of half angle of 30 degree
        // we need to divide the angle by 2 to get the proper range to compare the cosine by the dot product of the swipe direction and unit vector
        val COS_HALF_ANGLE_15 = Math.cos(Math.toRadians(30.0 / 2.0))
        //cosine of half angle of 60 degree
        val COS_HALF_ANGLE_30 = Math.cos(Math.toRadians(60.0 / 2.0))
    }

}
