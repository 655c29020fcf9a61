package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves each page towards the current one by offsetPx per page of distance, so the edges of the
 * neighbouring pages show beside it.
 */
class OffsetPageTransformer(private val offsetPx: Float) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -offsetPx * position
    }
}
