package unnamed

import android.view.View

object ViewBindingAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = ViewBindingAdapter.setVisible(view, visible)
}
