package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

/**
 * Loads [url] into [imageView] through Picasso, showing [placeholder] meanwhile and [error] when
 * the load fails, with [transformation] applied to the image.
 */
fun loadImage(url: String, placeholder: Drawable?, error: Drawable?, imageView: ImageView, transformation: Transformation) {
    val request = Picasso.get().load(url).transform(transformation)
    placeholder?.let { request.placeholder(it) }
    error?.let { request.error(it) }
    request.into(imageView)
}

/**
 * As above, with the transformation optional and [callback] told whether the load succeeded.
 */
fun loadImage(url: String, placeholder: Drawable?, error: Drawable?, imageView: ImageView, transformation: Transformation?, callback: Callback?) {
    val request = Picasso.get().load(url)
    transformation?.let { request.transform(it) }
    placeholder?.let { request.placeholder(it) }
    error?.let { request.error(it) }
    request.into(imageView, callback)
}
