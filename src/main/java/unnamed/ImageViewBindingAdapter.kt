package unnamed

import android.widget.ImageView
import dagger.internal.Preconditions

object ImageViewBindingAdapter {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = ViewBindingAdapter.loadImage(view, url, null, null)

    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) = ViewBindingAdapter.loadImage(view, url, null, null)

    // The provision check of the module methods merged into this class: a provided null throws.
    @JvmStatic
    fun <T> checkProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
