/*
 * Recognises a pinch or stylus-driven scale gesture. The first event of a gesture, in state 0,
 * builds a ScaleDetector and starts the gesture; every event then updates the detector's focal
 * point and span from the pointers. While the detector is in progress, each move multiplies
 * _scaleFactor by the span ratio and derives _scaleVelocity. The focus is passed through the
 * orchestrator into focusX and focusY. The gesture is cancelled in state 4 once fewer than two
 * pointers remain, and finished on ACTION_UP.
 */
package unnamed

import android.graphics.PointF
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.hypot

class ScaleGestureHandler : BaseGestureHandler() {

    /**
     * Cumulative scale since the gesture began. resetScale sets it to 1.0, and each move
     * multiplies in that step's factor.
     */
    @JvmField
    var _scaleFactor = 0.0
    /**
     * Change of _scaleFactor per millisecond of event time between the last two moves.
     */
    @JvmField
    var _scaleVelocity = 0.0
    @JvmField
    var scaleDetector: ScaleDetector? = null
    @JvmField
    var focusX = Float.NaN
    @JvmField
    var focusY = Float.NaN

    @JvmField
    var touchSlop = 0f
    /**
     * Span recorded when the detector last entered progress. A move whose span differs from it by
     * touchSlop or more ends the handler while it is in state 2.
     */
    @JvmField
    var currentSpan = 0f

    @JvmField
    val scaleListener = ScaleGestureListener(this)

    override fun end(cancel: Boolean) {
        // In state 4 the scale and velocity survive end(); any other state resets them first.
        if (state != 4) {
            resetScale()
        }
        super.end(cancel)
    }

    override fun onTouchEvent(event: MotionEvent, sourceEvent: MotionEvent) {
        if (state == 0) {
            // view must be set by the first event. touchSlop is the platform's density-scaled
            // value for that view's context.
            val context = view!!.context
            resetScale()
            scaleDetector = ScaleDetector(context, scaleListener)
            touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
            focusX = event.x
            focusY = event.y
            startGesture()
        }
        // Detection runs inside this let. return@detect leaves only the lambda, so the focus
        // update and the state checks below still run.
        scaleDetector?.let detect@{ detector ->
            detector.currentTime = sourceEvent.eventTime
            val actionMasked = sourceEvent.actionMasked
            if (detector.quickScaleEnabled) {
                detector.gestureDetector.onTouchEvent(sourceEvent)
            }
            val pointerCount = sourceEvent.pointerCount
            val isStylusButtonDown = (sourceEvent.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
            // Anchored scale mode 2 is driven by the stylus button.
            val anchoredScaleCancelled = detector.anchoredScaleMode == 2 && !isStylusButtonDown
            // The stream ends on ACTION_UP, on ACTION_CANCEL, or when stylus anchored scaling
            // loses its button.
            val streamComplete = actionMasked == MotionEvent.ACTION_UP ||
                actionMasked == MotionEvent.ACTION_CANCEL ||
                anchoredScaleCancelled
            val listener = detector.listener
            // A new ACTION_DOWN or the end of the stream stops any scaling in progress and clears
            // anchored mode. At the end of the stream nothing more is measured.
            if (actionMasked == MotionEvent.ACTION_DOWN || streamComplete) {
                if (detector.inProgress) {
                    detector.inProgress = false
                    detector.initialSpan = 0.0f
                    detector.anchoredScaleMode = 0
                } else if (detector.inAnchoredScaleMode() && streamComplete) {
                    detector.inProgress = false
                    detector.initialSpan = 0.0f
                    detector.anchoredScaleMode = 0
                }
                if (streamComplete) {
                    return@detect
                }
            }
            if (!detector.inProgress && detector.stylusScaleEnabled && !detector.inAnchoredScaleMode() &&
                !streamComplete && isStylusButtonDown
            ) {
                // A stylus button press while idle anchors scaling at the event position, with a
                // zero initial span.
                detector.anchoredScaleStartX = sourceEvent.x
                detector.anchoredScaleStartY = sourceEvent.y
                detector.anchoredScaleMode = 2
                detector.initialSpan = 0.0f
            }
            val configChanged = actionMasked == MotionEvent.ACTION_DOWN ||
                actionMasked == MotionEvent.ACTION_POINTER_UP ||
                actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
                anchoredScaleCancelled
            val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
            // On ACTION_POINTER_UP the lifting pointer is left out of the sums and the divisor
            // drops by one.
            val skipIndex = if (pointerUp) sourceEvent.actionIndex else -1
            val divisor = if (pointerUp) pointerCount - 1 else pointerCount
            val centerX: Float
            val centerY: Float
            if (detector.inAnchoredScaleMode()) {
                centerX = detector.anchoredScaleStartX
                centerY = detector.anchoredScaleStartY
                detector.eventAboveAnchor = sourceEvent.y < centerY
            } else {
                // The focal point is the mean position of the remaining pointers: pointers at x
                // 100 and 300 give centerX 200.
                var sumX = 0.0f
                var sumY = 0.0f
                for (i in 0 until pointerCount) {
                    if (skipIndex != i) {
                        sumX = sourceEvent.getX(i) + sumX
                        sumY = sourceEvent.getY(i) + sumY
                    }
                }
                val count = divisor.toFloat()
                centerX = sumX / count
                centerY = sumY / count
            }
            // Average distance of the pointers from the focal point.
            var deviationSumX = 0.0f
            var deviationSumY = 0.0f
            for (i in 0 until pointerCount) {
                if (skipIndex != i) {
                    deviationSumX = abs(sourceEvent.getX(i) - centerX) + deviationSumX
                    deviationSumY = abs(sourceEvent.getY(i) - centerY) + deviationSumY
                }
            }
            val count = divisor.toFloat()
            // Doubling the mean deviation gives the pointer spread. For (100,100) and (300,100),
            // spanX is 200, spanY is 0, and the span hypot(200, 0) is 200. Anchored mode uses only
            // the vertical spread.
            val spanX = deviationSumX / count * 2.0f
            val spanY = 2.0f * (deviationSumY / count)
            val span = if (detector.inAnchoredScaleMode()) spanY else hypot(spanX, spanY)
            val wasInProgress = detector.inProgress
            detector.focusX = centerX
            detector.focusY = centerY
            // A pointer change during scaling stops progress. Because wasInProgress is still true,
            // the check below restarts it at once with the new span as baseline, so the ratio
            // never compares spans of different pointer sets.
            if (!detector.inAnchoredScaleMode() && detector.inProgress && (span < 0 || configChanged)) {
                detector.inProgress = false
                detector.initialSpan = span
            }
            // Every pointer change rebases all three spans on the new span.
            if (configChanged) {
                detector.currentSpan = span
                detector.previousSpan = span
                detector.initialSpan = span
            }
            val spanSlop = detector.spanSlop
            val minSpan = if (detector.inAnchoredScaleMode()) spanSlop else 0
            // Scaling starts once the span reaches minSpan and either it was already running or
            // the span has moved from initialSpan by more than spanSlop.
            if (!detector.inProgress && span >= minSpan &&
                (wasInProgress || abs(span - detector.initialSpan) > spanSlop)
            ) {
                detector.currentSpan = span
                detector.previousSpan = span
                detector.previousTime = detector.currentTime
                // The handler keeps the starting span for the touchSlop check on later moves.
                listener.handler.currentSpan = detector.currentSpan
                detector.inProgress = true
            }
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                detector.currentSpan = span
                if (detector.inProgress) {
                    val handler = listener.handler
                    val previousScale = handler._scaleFactor
                    var scaleFactor = 1.0f
                    if (detector.inAnchoredScaleMode()) {
                        val eventAboveAnchor = detector.eventAboveAnchor
                        // Anchored factor: half the relative span change. It grows when an event
                        // above the anchor moves closer or one below moves away, so previousSpan
                        // 100 to currentSpan 80 above the anchor gives 1 + 0.5 × 0.2 = 1.1. It
                        // stays 1.0 while previousSpan is at or below spanSlop.
                        val scaleUp = eventAboveAnchor && detector.currentSpan < detector.previousSpan ||
                            !eventAboveAnchor && detector.currentSpan > detector.previousSpan
                        val spanDiff = abs(1.0f - detector.currentSpan / detector.previousSpan) * 0.5f
                        if (!(detector.previousSpan <= spanSlop)) {
                            scaleFactor = if (scaleUp) 1.0f + spanDiff else 1.0f - spanDiff
                        }
                    } else {
                        val previousSpan = detector.previousSpan
                        if (previousSpan > 0.0f) {
                            // The two-finger factor is the span ratio, for example 220 / 200 =
                            // 1.1. A zero previous span leaves it at 1.0.
                            scaleFactor = detector.currentSpan / previousSpan
                        }
                    }
                    handler._scaleFactor = scaleFactor * previousScale
                    val scale = handler._scaleFactor
                    val timeDelta = detector.currentTime - detector.previousTime
                    // Velocity is only updated when event time has advanced, so events with the
                    // same timestamp leave the last velocity unchanged.
                    if (timeDelta > 0L) {
                        handler._scaleVelocity = (scale - previousScale) / timeDelta
                    }
                    if (abs(handler.currentSpan - detector.currentSpan) >= handler.touchSlop && handler.state == 2) {
                        handler.end(false)
                    }
                }
                // Every move, scaling or not, becomes the baseline for the next one.
                detector.previousSpan = detector.currentSpan
                detector.previousTime = detector.currentTime
            }
        }
        val detector = scaleDetector
        if (detector != null) {
            // Without an orchestrator the focus is set to NaN rather than kept.
            val focusPoint = PointF(detector.focusX, detector.focusY)
            val orchestrator = orchestrator
            if (orchestrator != null) {
                orchestrator.transform(view, focusPoint)
            } else {
                focusPoint.x = Float.NaN
                focusPoint.y = Float.NaN
            }
            focusX = focusPoint.x
            focusY = focusPoint.y
        }
        val pointerCount = sourceEvent.pointerCount
        // A lifting pointer is not counted, so lifting one of two fingers leaves one pointer in
        // use.
        val pointersInUse = when {
            sourceEvent.actionMasked == MotionEvent.ACTION_POINTER_UP -> pointerCount - 1
            else -> pointerCount
        }
        when {
            // Only one branch runs, and cancellation in state 4 takes precedence over finishing on
            // ACTION_UP.
            state == 4 && pointersInUse < 2 -> cancelGesture()
            sourceEvent.actionMasked == MotionEvent.ACTION_UP -> finishGesture()
        }
    }

    override fun reset() {
        // Drops the detector and focus; the next event seen in state 0 builds a fresh detector.
        scaleDetector = null
        focusX = Float.NaN
        focusY = Float.NaN
        resetScale()
    }

    override fun resetScale() {
        _scaleFactor = 1.0
        _scaleVelocity = 0.0
    }
}
