package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * A view that hosts an image as its content; fade animations act on that image.
 */
abstract class ViewHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    abstract val contentView: ImageView
}
