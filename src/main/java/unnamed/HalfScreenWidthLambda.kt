package unnamed

import android.content.res.Resources
import kotlin.jvm.internal.Lambda

object HalfScreenWidthLambda : Lambda<Int>(0), Function0<Int> {
    // Half of the screen width after removing 48dp of horizontal padding.
    override fun invoke(): Int {
        // System resources give the whole display width, not the window width. For example, 1080px
        // at density 3 gives (1080 - 144) / 2 = 468.
        val resources = Resources.getSystem()
        val width = resources.displayMetrics.widthPixels
        val padding = (24 * 2 * resources.displayMetrics.density).toInt()
        return (width - padding) / 2
    }
}
