package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * Binding adapters for views: visibility from a flag, and images from a resource or a URL.
 */
object ViewBindingAdapter {
    /**
     * The dialog shown under [tag] in [fragmentManager], if any.
     */
    @JvmStatic
    fun findDialogFragment(fragmentManager: androidx.fragment.app.FragmentManager, tag: String) =
        fragmentManager.findDialogFragment(tag)

    /**
     * True shows the view; false or null removes it from the layout (GONE).
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) {
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun visible(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setBoolean(view: View, visible: Boolean?) = setVisible(view, visible)

    @JvmStatic
    fun setImageResource(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /**
     * A null or empty URL shows the placeholder; otherwise the image is loaded, with the
     * placeholder meanwhile and the error drawable if loading fails.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, error: Drawable?) {
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeholder)
            return
        }
        val request = Picasso.get().load(url)
        if (placeholder != null) {
            request.placeholder(placeholder)
        }
        if (error != null) {
            request.error(error)
        }
        request.into(view)
    }
}
