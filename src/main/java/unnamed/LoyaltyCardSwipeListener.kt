/*
 * Gesture listener that serves one of two targets, chosen by constructor: a LoyaltyCardFragment,
 * whose long upward flings are reported, or a DoubleTapTracker, which records where a double tap
 * landed. The private kind field picks the behaviour in each callback, and events meant for the
 * other target fall through to the default handling.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

import au.com.jalreto.ui.home.barcode.LoyaltyCardFragment

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2

class LoyaltyCardSwipeListener private constructor(
    private val kind: Int,
    private val target: Any,
) : GestureDetector.SimpleOnGestureListener() {

    constructor(fragment: LoyaltyCardFragment) : this(0, fragment)
    constructor(tracker: DoubleTapTracker) : this(1, tracker)

    override fun onDoubleTap(event: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                val tracker = target as DoubleTapTracker
                tracker.lastX = event.x
                tracker.lastY = event.y
                tracker.tapState = 1
            }
            else -> return super.onDoubleTap(event)
        }
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Fragment flings are always consumed, whatever handleSwipe returns.
        return when (kind) {
            0 -> {
                handleSwipe(e1, e2, velocityX, velocityY)
                true
            }
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    private fun handleSwipe(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val startX = e1?.x
        val startY = e1?.y
        val endX = e2.x
        val endY = e2.y

        // e1 may be null when the gesture start was not delivered; such a fling is ignored.
        if (e1 == null || startX == null || startY == null) return false
        val startXValue = startX
        // The y difference is flipped because screen y grows downward; e.g. start (100,500) to end
        // (100,100) gives atan2(400,0)+π = 3π/2, so deg = (270+180)%360 = 90.
        val angle = atan2(startY!!.toDouble() - endY, endX.toDouble() - startXValue) + PI
        val deg = (angle * 180 / PI + 180) % 360

        val direction = SwipeDirection.getDirectionFromDegree(deg)

        val (startPos, endPos) = when (direction) {
            SwipeDirection.UP, SwipeDirection.DOWN -> Pair(e1!!.y, e2.y)
            SwipeDirection.LEFT, SwipeDirection.RIGHT -> Pair(e1!!.x, e2.x)
        }

        // Only upward swipes longer than 300 pixels along y are tracked; the cast holds because
        // handleSwipe runs only for kind 0.
        if (direction == SwipeDirection.UP) {
            if (abs(startPos - endPos) > 300f) {
                val source = target as LoyaltyCardFragment
                UiHelpers.trackSwipe(source, "LoyaltyCardFragment")
            }
        }
        return true
    }
}
