package unnamed

import android.view.View

object VisibilityBindings {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = ViewBindingAdapter.setVisible(view, visible)
}
