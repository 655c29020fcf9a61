/*
 * Recognizes a long press. The first handled event in the undetermined state begins the gesture,
 * stores the raw down position and posts activation on the main looper after longPressTimeout.
 * Lifting the pointer ends an active gesture or fails a pending one. Moving past the slop cancels
 * an active gesture or fails a pending one. Release and cancel drop any pending activation.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.facebook.react.bridge.ReactApplicationContext

class LongPressGestureHandler(context: ReactApplicationContext) : BaseGestureHandler() {
  // Time before long press gets recognized.
  var longPressTimeout: Long
  var downEventTime: Long = 0
  var lastEventTime: Long = 0
  /**
   * Squared slop in pixels, 10 dp scaled by density: density 2 gives 20 px, stored as 400.
   */
  val touchSlopSquared: Float
  var currentSlopSquared: Float
  var longPressHandler: Handler? = null
  var downX = 0f
  var downY = 0f

  init {
    longPressTimeout = 500L
    setShouldCancelWhenOutside(true)
    val density = context.resources.displayMetrics.density
    touchSlopSquared = (density * 10.0f) * (density * 10.0f)
    currentSlopSquared = touchSlopSquared
  }

  override fun dispatchHandlerUpdate(event: MotionEvent) {
    lastEventTime = SystemClock.uptimeMillis()
    super.dispatchHandlerUpdate(event)
  }

  override fun dispatchStateChange(newState: Int, previousState: Int) {
    lastEventTime = SystemClock.uptimeMillis()
    super.dispatchStateChange(newState, previousState)
  }

  override fun onHandle(event: MotionEvent, sourceEvent: MotionEvent) {
    if (!shouldActivateWithMouse(sourceEvent)) {
      return
    }
    // 0: state not determined yet
    if (state == 0) {
      lastEventTime = SystemClock.uptimeMillis()

      downEventTime = lastEventTime
      begin()
      downX = sourceEvent.rawX
      downY = sourceEvent.rawY
      longPressHandler = Handler(Looper.getMainLooper())
      // A timeout of zero activates at once; a negative one posts nothing, so only release or
      // movement settles the gesture.
      if (longPressTimeout > 0) {
        longPressHandler!!.postDelayed({ activate(false) }, longPressTimeout)
      } else if (longPressTimeout == 0L) {
        activate(false)
      }
    }
    if (sourceEvent.actionMasked == MotionEvent.ACTION_UP || sourceEvent.actionMasked == MotionEvent.ACTION_BUTTON_RELEASE) {
      if (longPressHandler != null) {
        longPressHandler!!.removeCallbacksAndMessages(null)
        longPressHandler = null
      }
      // 4: active
      if (state == 4) {
        end()
      } else {
        fail()
      }
    } else {
      val dx = sourceEvent.rawX - downX
      val dy = sourceEvent.rawY - downY
      // Compares squared distances to avoid a square root: with slop 400, a 12 by 16 px move (400)
      // still holds, while 13 by 16 (425) ends the gesture.
      val dist = dx * dx + dy * dy
      if (dist > currentSlopSquared) {
        if (state == 4) {
          cancel()
        } else {
          fail()
        }
      }
    }
  }

  override fun onCancel() {
    if (longPressHandler != null) {
      longPressHandler!!.removeCallbacksAndMessages(null)
      longPressHandler = null
    }
  }

  override fun onReset() {
    super.onReset()
    // Restores the defaults so a timeout or slop changed for one gesture does not carry into the
    // next.
    longPressTimeout = 500L
    currentSlopSquared = touchSlopSquared
  }
}
