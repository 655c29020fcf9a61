/*
 * A React view group that reports its root and view insets to a listener whenever they change.
 * While attached it is registered as a pre-draw listener, so notifyInsetsChanged runs before each
 * frame, on attach and when a handler is set. The last reported pair is cached so that the
 * listener hears only of changes.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.facebook.react.views.view.ReactViewGroup

class InsetsAwareView(context: Context?) : ReactViewGroup(context), ViewTreeObserver.OnPreDrawListener {
    var insetsListener: ((InsetsAwareView, RootInsets, ViewInsets) -> Unit)? = null

    var lastRootInsets: RootInsets? = null
    var lastViewInsets: ViewInsets? = null

    fun notifyInsetsChanged() {
        val listener = insetsListener ?: return
        val rootInsets = InsetsUtils.getRootInsets(this) ?: return
        val viewInsets = InsetsUtils.getViewInsets(rootView as ViewGroup, this) ?: return
        // A difference in either pair triggers a call. A handler set by setOnInsetsChangeHandler
        // gets no call if the insets still match the cached pair.
        var insetsChanged = lastRootInsets != rootInsets || lastViewInsets != viewInsets
        if (insetsChanged) {
            listener.invoke(this, rootInsets, viewInsets)
            lastRootInsets = rootInsets
            lastViewInsets = viewInsets
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(this)
        notifyInsetsChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(this)
    }

    override fun onPreDraw(): Boolean {
        notifyInsetsChanged()
        return true
    }

    fun setOnInsetsChangeHandler(listener: ((InsetsAwareView, RootInsets, ViewInsets) -> Unit)?) {
        insetsListener = listener
        notifyInsetsChanged()
    }
}
