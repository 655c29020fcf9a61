/*
 * A RecyclerView that centres its first item horizontally by padding both sides equally, then
 * scrolls to that item and attaches a scroll listener built from the given snap helper and
 * indicator. All setup happens in configureCarousel. The item measurements come from the view at
 * position 0, so that view must already be laid out, or they read as 0.
 */
package au.com.jalreto.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CarouselScrollListener
import com.google.android.material.carousel.CarouselSnapHelper
import unnamed.PageScrollAction

@Suppress("ANIMATION_API_UNSUPPORTED")
class CarouselRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?)
    : RecyclerView(context, attributeSet, 0) {

    /**
     * Each of these three getters reads the laid-out view at INITIAL_POSITION. Each falls back to
     * 0 when the layout manager is not a LinearLayoutManager or the view is absent.
     */
    private val elementWidth: Int
        get() = (layoutManager as? LinearLayoutManager)?.findViewByPosition(INITIAL_POSITION)?.width
            ?: 0

    private val elementMarginStart: Int
        get() = (layoutManager as? LinearLayoutManager)?.findViewByPosition(INITIAL_POSITION)?.marginStart
            ?: 0

    private val elementMarginEnd: Int
        get() = (layoutManager as? LinearLayoutManager)?.findViewByPosition(INITIAL_POSITION)?.marginEnd
            ?: 0

    companion object {
        @JvmStatic
        fun configureCarousel(
            carousel: CarouselRecyclerView,
            snapHelper: CarouselSnapHelper,
            indicator: ViewPagerIndicator?,
            onSwipeAction: (position: Int) -> Unit
        ) {
            // Measure screen width to apply padding to the RecyclerView
            // This will ensure that elements properly center in view
            val screenWidth = (carousel.context as? Activity)?.windowManager?.defaultDisplay?.run {
                val metrics = DisplayMetrics()
                getMetrics(metrics)
                metrics.widthPixels
            } ?: 0
            // Example: a 1080 px screen, an 800 px item and 20 px margins on each side give (1080
            // - 800 - 20 - 20) / 2 = 120 px of padding on each side. Integer division drops any
            // odd pixel.
            val marginPadding =
                (screenWidth - carousel.elementWidth - carousel.elementMarginStart - carousel.elementMarginEnd) / 2

            carousel.setPadding(marginPadding, 0, marginPadding, 0)
            carousel.scrollToPosition(INITIAL_POSITION)

            carousel.addOnScrollListener(CarouselScrollListener(
                snapHelper,
                PageScrollAction(6, indicator, onSwipeAction)
            ))
        }

        const val INITIAL_POSITION = 0
    }
}
