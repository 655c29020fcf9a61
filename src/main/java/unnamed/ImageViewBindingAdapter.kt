package unnamed

import android.widget.ImageView

object ImageViewBindingAdapter {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = ViewBindingAdapter.loadImage(view, url, null, null)

    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) = ViewBindingAdapter.loadImage(view, url, null, null)
}
