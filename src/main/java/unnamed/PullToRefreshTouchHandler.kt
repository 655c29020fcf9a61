/*
 * Never intercepts touches or waits on other handlers; its only work is checkScrollAndRefresh,
 * which finds the gesture handler registered for the layout's scroll view and fails this handler
 * while that one is in state 4 and the content is scrolled.
 */
package unnamed

import android.view.MotionEvent
import android.widget.ScrollView

class PullToRefreshTouchHandler(private val handler: GestureHandler, private val swipeRefreshLayout: SwipeRefreshWrapper) : TouchInterceptor {
    override fun shouldInterceptTouch() = false

    override fun shouldRequireFailure(handler: BaseGestureHandler) = false

    override fun onTouchEnded(event: MotionEvent) {}

    override fun canScrollUp() = true
    override fun canScrollDown() = true

    override fun checkScrollAndRefresh(event: MotionEvent) {
        // Returns without effect unless the first child is a ScrollView.
        val contentView = (swipeRefreshLayout.getChildAt(0) as? ScrollView) ?: return
        // A null orchestrator or handler list gives null, but first throws when a non-empty list
        // holds no GestureHandler.
        val view = handler.orchestrator?.let { (it.handlerRegistry as GestureHandlerRegistry).getHandlersForView(contentView) }
            ?.first { it is GestureHandler } as? GestureHandler
        // Fail this handler while the scroll view's gesture handler is in state 4 and the content is scrolled
        if (view?.state == 4 && contentView.scrollY > 0) {
            handler.fail()
        }
    }
}
