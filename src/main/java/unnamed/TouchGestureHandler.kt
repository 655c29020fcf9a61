/*
 * Tracks a drag from raw motion events and decides, from limits on offset, pointer count and
 * velocity, when to fail, cancel or finish the gesture or to call endGesture(false).
 * handleMotionEvent first updates the current point. It then either starts a gesture from state 0
 * or feeds the velocity tracker, and last applies the end and limit rules. The offset is the
 * movement since the saved down point plus totalOffsetX/Y, which carry earlier movement across
 * pointer changes. reset restores the limits to their defaults, and release drops pending
 * callbacks and the tracker.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration

import com.facebook.react.bridge.ReactApplicationContext

class TouchGestureHandler(context: ReactApplicationContext?) : BaseGestureHandler() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Velocities in pixels per second. They keep their last values while no tracker exists.
     */
    private var velocityX = 0f
    private var velocityY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Movement from earlier pointer sets, added to the current segment's movement to give the full
     * offset.
     */
    private var totalOffsetX = 0f
    private var totalOffsetY = 0f
    private var currentX = 0f
    private var currentY = 0f
    private var velocityTracker: VelocityTracker? = null
    private var pointerId = false
    private var longPressDelay = 0L
    private var handler: Handler? = null
    /**
     * Squared distance that triggers endGesture(false). It starts at touchSlopSquared, and
     * Float.MAX_VALUE turns the check off.
     */
    private var dragThresholdSquared = Float.MIN_VALUE
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative, so here it serves
     * only as an unset marker. A limit equal to its marker is skipped.
     */
    private var minDeltaX = Float.MAX_VALUE
    private var maxDeltaX = Float.MIN_VALUE
    private var minDeltaXAlt = Float.MIN_VALUE
    private var maxDeltaXAlt = Float.MAX_VALUE
    private var minDeltaY = Float.MAX_VALUE
    private var maxDeltaY = Float.MIN_VALUE
    private var minDeltaYAlt = Float.MIN_VALUE
    private var maxDeltaYAlt = Float.MAX_VALUE
    /**
     * minVelocity is compared with squared speed. For example, velocities 300 and 400 give 250000.
     */
    private var minVelocityX = Float.MAX_VALUE
    private var minVelocityY = Float.MAX_VALUE
    private var minVelocity = Float.MAX_VALUE
    private var minPointers = 1
    private var maxPointers = 10
    private val touchSlopSquared: Float
    /**
     * Posted on the main looper longPressDelay milliseconds after a gesture starts.
     */
    private val longPressRunnable = DispatchRunnable(this, 26)

    init {
        // context!! throws when no context is given, although the parameter allows null. A scaled
        // slop of 8 px makes touchSlopSquared 64.
        val scaledTouchSlop = ViewConfiguration.get(context!!).scaledTouchSlop
        touchSlopSquared = (scaledTouchSlop * scaledTouchSlop).toFloat()
        dragThresholdSquared = touchSlopSquared
    }


    override fun endGesture(shouldCancel: Boolean) {
        // Unless state is 4, the current point becomes the down point before the base class runs,
        // so later offsets count from here plus totalOffsetX/Y.
        if (state != 4) {
            saveDownPosition()
        }
        super.endGesture(shouldCancel)
    }

    override fun cancelLongPress() {
        // A null token removes every pending callback and message, including the long-press
        // runnable.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun handleMotionEvent(event: MotionEvent, sourceEvent: MotionEvent) {
        if (!isEventAccepted(sourceEvent)) {
            return
        }
        val oldState = state
        val action = sourceEvent.actionMasked
        // 6 is MotionEvent.ACTION_POINTER_UP.
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == 6) {
            // Carry the offset so far over when the pointer set changes
            totalOffsetX += currentX - downX
            totalOffsetY += currentY - downY
            // Making the re-read point the new down point keeps the jump caused by the pointer
            // change out of the offset. For example, down 10 and current 40 first add 30 to
            // totalOffsetX.
            currentX = getTouchX(sourceEvent, pointerId)
            currentY = getTouchY(sourceEvent, pointerId)
            downX = currentX
            downY = currentY
        } else {
            currentX = getTouchX(sourceEvent, pointerId)
            currentY = getTouchY(sourceEvent, pointerId)
        }
        // A gesture starts only from state 0 with at least minPointers pointers. Every other event
        // just feeds the tracker, which is absent before the first start and after release.
        if ((oldState != 0 || sourceEvent.pointerCount < minPointers)) {
            val tracker = velocityTracker
            if (tracker != null) {
                tracker.trackMovement(sourceEvent)
                // Units of 1000 give velocities in pixels per second.
                tracker.computeCurrentVelocity(1000)
                velocityX = tracker.getXVelocity()
                velocityY = tracker.getYVelocity()
            }
        } else {
            saveDownPosition()
            totalOffsetX = 0.0f
            totalOffsetY = 0.0f
            velocityX = 0.0f
            velocityY = 0.0f
            // Each gesture start obtains a new tracker, and release recycles whichever one is held
            // then.
            velocityTracker = VelocityTracker.obtain()
            velocityTracker?.trackMovement(sourceEvent)
            beginGesture()
            // A positive delay schedules the runnable and also enables the slop check that fails
            // the gesture on early movement.
            if (longPressDelay > 0) {
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }
                handler!!.postDelayed(longPressRunnable, longPressDelay)
            }
        }
        // 1 and 12 are MotionEvent.ACTION_UP and ACTION_BUTTON_RELEASE. Lifting finishes the
        // gesture only from state 4 and fails it otherwise.
        if ((action == 1 || action == 12)) {
            if (oldState == 4) {
                finishGesture()
                return
            } else {
                failGesture()
                return
            }
        } else if (action == 5 && sourceEvent.pointerCount > maxPointers) {
            if (oldState == 4) {
                cancelGesture()
                return
            } else {
                failGesture()
                return
            }
        } else if (action == 6 && oldState == 4 && sourceEvent.pointerCount < minPointers) {
            failGesture()
            return
        } else if (oldState == 2) {
            val offsetX = (currentX - downX) + totalOffsetX
            val offsetY = (currentY - downY) + totalOffsetY
            // Limits left at their sentinel value are ignored
            if (longPressDelay > 0 && ((offsetX * offsetX) + (offsetY * offsetY)) > touchSlopSquared) {
                // Moving past the touch slop before the long press fires fails the gesture and
                // drops the pending runnable.
                handler?.removeCallbacksAndMessages(null)
                failGesture()
            } else if (minDeltaXAlt != Float.MIN_VALUE && offsetX < minDeltaXAlt) {
                failGesture()
            } else if (maxDeltaXAlt != Float.MAX_VALUE && offsetX > maxDeltaXAlt) {
                failGesture()
            } else if (minDeltaYAlt != Float.MIN_VALUE && offsetY < minDeltaYAlt) {
                failGesture()
            } else if (maxDeltaYAlt != Float.MAX_VALUE && offsetY > maxDeltaYAlt) {
                failGesture()
            } else if (minDeltaX != Float.MAX_VALUE && offsetX < minDeltaX) {
                endGesture(false)
            } else if (maxDeltaX != Float.MIN_VALUE && offsetX > maxDeltaX) {
                endGesture(false)
            } else if (minDeltaY != Float.MAX_VALUE && offsetY < minDeltaY) {
                endGesture(false)
            } else if (maxDeltaY != Float.MIN_VALUE && offsetY > maxDeltaY) {
                endGesture(false)
            } else if (dragThresholdSquared != Float.MAX_VALUE && ((offsetX * offsetX) + (offsetY * offsetY)) >= dragThresholdSquared) {
                endGesture(false)
            } else if (minVelocityX != Float.MAX_VALUE && ((minVelocityX < 0.0f && velocityX <= minVelocityX) || (0.0f <= minVelocityX && minVelocityX <= velocityX))) {
                endGesture(false)
            } else if (minVelocityY != Float.MAX_VALUE && ((minVelocityY < 0.0f && velocityY <= minVelocityY) || (0.0f <= minVelocityY && minVelocityY <= velocityY))) {
                endGesture(false)
            } else if (minVelocity != Float.MAX_VALUE && ((velocityX * velocityX) + (velocityY * velocityY)) >= minVelocity) {
                endGesture(false)
            }
        }
    }

    override fun release() {
        handler?.removeCallbacksAndMessages(null)
        // Nulling the tracker makes later events skip velocity updates until a new gesture starts.
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun reset() {
        super.reset()
        minDeltaX = Float.MAX_VALUE
        maxDeltaX = Float.MIN_VALUE
        minDeltaXAlt = Float.MIN_VALUE
        maxDeltaXAlt = Float.MAX_VALUE
        minDeltaY = Float.MAX_VALUE
        maxDeltaY = Float.MIN_VALUE
        minDeltaYAlt = Float.MIN_VALUE
        maxDeltaYAlt = Float.MAX_VALUE
        minVelocityX = Float.MAX_VALUE
        minVelocityY = Float.MAX_VALUE
        minVelocity = Float.MAX_VALUE
        // Restoring longPressDelay to 0 below also turns off the long-press timer and its slop
        // failure check.
        dragThresholdSquared = touchSlopSquared
        minPointers = 1
        maxPointers = 10
        longPressDelay = 0L
        pointerId = false
    }

    override fun saveDownPosition() {
        // Runs on gesture start and from endGesture, and offsets are measured from this point.
        downX = currentX
        downY = currentY
    }
}
