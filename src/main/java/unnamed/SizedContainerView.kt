package unnamed

import android.content.Context
import android.view.View

import com.facebook.react.views.view.ReactViewGroup

/**
 * A view that keeps the last exact size it was measured with and asks its parent to lay out
 * again whenever such a size is given.
 */
class SizedContainerView(context: Context) : ReactViewGroup(context) {
  @JvmField var _measuredWidth = 0
  @JvmField var _measuredHeight = 0
  var type: SubviewType? = null
  val config: ToolbarConfig?
    get() = (parent as? ConfigurableToolbar)?.config

  // Children are not positioned by this view
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // A size is stored only when both dimensions are exact. Otherwise the last stored size is
    // reused, which is 0x0 before the first exact measure.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
      _measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
      _measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
      // A relayout is requested only while the view is attached to a parent.
      parent?.let {
        forceLayout()
        (it as View).requestLayout()
      }
    }
    setMeasuredDimension(_measuredWidth, _measuredHeight)
  }
}
