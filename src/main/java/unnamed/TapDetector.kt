/*
 * Recognises taps. It measures finger travel from the first down, carrying that travel across
 * pointer-down and pointer-up changes, and fails when the travel goes over any enabled limit. It
 * counts up or button-release events until tapsRequired is reached. A main-looper Handler posts
 * tapCheckTask holdDelayMs after a down, or tapIntervalMs after an up that does not finish the
 * gesture, and every new down or up clears pending posts first. State 0 starts a gesture and state
 * 2 handles later downs and ups. reset clears the count and pending posts, and resetState restores
 * the limits and timings.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import kotlin.math.abs

class TapDetector : GestureBase() {

    var startX: Float = 0f
    var startY: Float = 0f

    var accumulatedDx: Float = 0f
    var accumulatedDy: Float = 0f

    var currentX: Float = 0f
    var currentY: Float = 0f

    var handler: Handler? = null

    var tapCount: Int = 0

    /**
     * Float.MIN_VALUE means the limit is off, and each check below skips a threshold equal to it.
     */
    var thresholdX: Float = Float.MIN_VALUE
    var thresholdY: Float = Float.MIN_VALUE
    /**
     * Compared with the squared distance, so it is in squared units: a travel of 3 and 4 gives 25.
     */
    var thresholdDistance: Float = Float.MIN_VALUE
    var holdDelayMs: Long = 500L
    var tapIntervalMs: Long = 200L
    var tapsRequired: Int = 1
    var minPointers: Int = 1
    /**
     * reset sets it to 0, and onMotionEvent raises it to the largest pointer count seen, which is
     * then compared with minPointers when the gesture completes.
     */
    var maxPointers: Int = 1

    val tapCheckTask: LongPressTask = LongPressTask(this, 27)

    init {
        setShouldCancelWhenOutside(true)
    }

    /**
     * Replaces any pending post with one that fires holdDelayMs from now and creates the handler
     * on first use.
     */
    fun restartDelayedCheck() {
        val h = handler
        if (h == null) {
            handler = Handler(Looper.getMainLooper())
        } else {
            h.removeCallbacksAndMessages(null)
        }
        handler!!.postDelayed(tapCheckTask, holdDelayMs)
    }

    override fun onActiveChanged(active: Boolean) {
        super.onActiveChanged(active)
        end()
    }

    override fun cancelPending() {
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onMotionEvent(event: MotionEvent, sourceEvent: MotionEvent) {
        if (!isEventAccepted(sourceEvent)) return

        val state = this.state
        val motionAction = sourceEvent.actionMasked

        // Start of a gesture: clears the accumulated travel and anchors at the touch point.
        if (state == 0) {
            accumulatedDy = 0f
            accumulatedDx = 0f
            startX = MotionEventUtils.getTouchX(sourceEvent, true)
            startY = MotionEventUtils.getTouchY(sourceEvent, true)
        }

        // A pointer went down or up: keep the movement so far and measure again from the new position
        if (motionAction == 5 || motionAction == 6) {
            // For example, after moving 4px right before a second finger lands, accumulatedDx
            // becomes 4 and measuring restarts from the new position.
            accumulatedDx += currentX - startX
            accumulatedDy += currentY - startY
            startX = MotionEventUtils.getTouchX(sourceEvent, true)
            startY = MotionEventUtils.getTouchY(sourceEvent, true)
            currentX = startX
            currentY = startY
        } else {
            currentX = MotionEventUtils.getTouchX(sourceEvent, true)
            currentY = MotionEventUtils.getTouchY(sourceEvent, true)
        }

        if (maxPointers < sourceEvent.pointerCount) {
            maxPointers = sourceEvent.pointerCount
        }

        val deltaX = (currentX - startX) + accumulatedDx
        val absDeltaX = abs(deltaX)

        // With thresholdX 10, an accumulated 4 plus a current 7 gives 11, and the gesture fails.
        if (thresholdX != Float.MIN_VALUE && absDeltaX > thresholdX) {
            fail()
            return
        }

        val deltaY = (currentY - startY) + accumulatedDy
        val absDeltaY = abs(deltaY)

        if (thresholdY != Float.MIN_VALUE && absDeltaY > thresholdY) {
            fail()
            return
        }

        if (thresholdDistance != Float.MIN_VALUE && (absDeltaX * absDeltaX + absDeltaY * absDeltaY) > thresholdDistance) {
            fail()
            return
        }

        // Only a down or button press begins the gesture, but any accepted event in state 0
        // restarts the delayed check.
        if (state == 0) {
            if (motionAction == 0 || motionAction == 11) {
                begin()
            }
            restartDelayedCheck()
        } else if (state == 2) {
            when (motionAction) {
                // Up or button release counts a tap. With tapsRequired 2, the first up posts the
                // check for 200 ms and the second up ends the gesture, if enough pointers were
                // seen.
                1, 12 -> {
                    val h = handler
                    if (h == null) {
                        handler = Handler(Looper.getMainLooper())
                    } else {
                        h.removeCallbacksAndMessages(null)
                    }

                    tapCount++

                    if (tapCount == tapsRequired && maxPointers >= minPointers) {
                        // Goes through onActiveChanged, which calls the base class and then end().
                        onActiveChanged(false)
                    } else {
                        handler!!.postDelayed(tapCheckTask, tapIntervalMs)
                    }
                }
                0, 11 -> {
                    restartDelayedCheck()
                }
            }
        }
    }

    /**
     * Leaves thresholds and timings as they are; resetState restores those.
     */
    override fun reset() {
        tapCount = 0
        maxPointers = 0
        handler?.removeCallbacksAndMessages(null)
    }

    override fun resetState() {
        super.resetState()
        thresholdX = Float.MIN_VALUE
        thresholdY = Float.MIN_VALUE
        thresholdDistance = Float.MIN_VALUE
        holdDelayMs = 500L
        tapIntervalMs = 200L
        tapsRequired = 1
        minPointers = 1
    }
}
