/*
 * Copies a React Native ReadableMap configuration onto a gesture handler. Subclasses supply the
 * per-handler state object through createHandlerState. applyConfig first calls resetConfig, then
 * sets only the properties whose keys are present in the map.
 */
package unnamed

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil

abstract class GestureHandlerConfigurator {

  abstract fun <T : HandlerEventData> createHandlerState(gestureHandler: BaseGestureHandler<T>): T

  open fun <T : HandlerEventData> applyConfig(handler: BaseGestureHandler<T>, config: ReadableMap) {
    handler.resetConfig()

    if (config.hasKey("shouldCancelWhenOutside")) {
      val shouldCancelWhenOutside = config.getBoolean("shouldCancelWhenOutside")
      handler.setShouldCancelWhenOutside(shouldCancelWhenOutside)
    }
    if (config.hasKey("enabled")) {
      val enabled = config.getBoolean("enabled")
      // A HandlerRunnable is queued on the UI thread only when the handler is attached to a view
      // and the enabled value actually changes. The flag itself is assigned on the calling thread
      // right after.
      if (handler.view != null && handler.isEnabled != enabled) {
        UiThreadUtil.runOnUiThread(HandlerRunnable(0, handler))
      }
      handler.isEnabled = enabled
    }
    if (config.hasKey("hitSlop")) {
      // A plain number gives the same pixel slop on all four sides. Width and height stay NaN, the
      // same value used below for any side that is not given.
      if (config.getType("hitSlop") == ReadableType.Number) {
        val hitSlop = dipToPixels(config.getDouble("hitSlop").toFloat())
        handler.setHitSlop(
            hitSlop,
            hitSlop,
            hitSlop,
            hitSlop,
            Float.NaN,
            Float.NaN)
      } else {
        // hitSlop is an object
        val hitSlop = config.getMap("hitSlop")!!
        // NaN marks a missing value. Explicit left, top, right and bottom override the horizontal
        // and vertical fallbacks. For example, {horizontal: 10, left: 4} gives left 4 dp and right
        // 10 dp, each converted by dipToPixels, while top and bottom stay NaN.
        var horizontalHitSlop = Float.NaN
        var verticalHitSlop = Float.NaN
        if (hitSlop.hasKey("horizontal")) {
          horizontalHitSlop = dipToPixels(hitSlop.getDouble("horizontal").toFloat())
        }
        if (hitSlop.hasKey("vertical")) {
          verticalHitSlop = dipToPixels(hitSlop.getDouble("vertical").toFloat())
        }
        handler.setHitSlop(
            if (hitSlop.hasKey("left")) dipToPixels(hitSlop.getDouble("left").toFloat()) else horizontalHitSlop,
            if (hitSlop.hasKey("top")) dipToPixels(hitSlop.getDouble("top").toFloat()) else verticalHitSlop,
            if (hitSlop.hasKey("right")) dipToPixels(hitSlop.getDouble("right").toFloat()) else horizontalHitSlop,
            if (hitSlop.hasKey("bottom")) dipToPixels(hitSlop.getDouble("bottom").toFloat()) else verticalHitSlop,
            if (hitSlop.hasKey("width")) dipToPixels(hitSlop.getDouble("width").toFloat()) else Float.NaN,
            if (hitSlop.hasKey("height")) dipToPixels(hitSlop.getDouble("height").toFloat()) else Float.NaN)
      }
    }
    // The remaining keys are copied straight onto the handler when present, with no unit
    // conversion.
    if (config.hasKey("needsPointerData")) {
      handler.needsPointerData = config.getBoolean("needsPointerData")
    }
    if (config.hasKey("manualActivation")) {
      val manualActivation = config.getBoolean("manualActivation")
      handler.manualActivation = manualActivation
    }
    if (config.hasKey("mouseButton")) {
      val mouseButton = config.getInt("mouseButton")
      handler.mouseButton = mouseButton
    }
  }
}
