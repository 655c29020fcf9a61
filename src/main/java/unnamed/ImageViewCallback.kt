package unnamed

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback

/**
 * Shows the image view once its picture has loaded and hides it when the load fails, as a row
 * without a picture does. The kind tells the lists using it apart.
 */
class ImageViewCallback(private val imageView: ImageView, val kind: Int) : Callback {

    override fun onSuccess() {
        imageView.visibility = View.VISIBLE
    }

    override fun onError(e: Exception?) {
        imageView.visibility = View.GONE
    }
}
