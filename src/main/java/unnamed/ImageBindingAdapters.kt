package unnamed

import android.widget.ImageView

object ImageBindingAdapters {
    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) = ViewBindingAdapter.setImageResource(view, resId)
}
