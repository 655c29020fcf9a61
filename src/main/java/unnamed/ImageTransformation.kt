package unnamed

import android.graphics.Bitmap
import com.squareup.picasso.Transformation

/**
 * Crops a loaded image to its centred square, so it fills a square or round frame undistorted.
 */
class ImageTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        if (size == source.width && size == source.height) return source
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Picasso expects the source to be recycled when a new bitmap is returned.
        source.recycle()
        return square
    }

    override fun key(): String = "centre-square"
}
