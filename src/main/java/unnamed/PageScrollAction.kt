package unnamed

import au.com.jalreto.ui.ViewPagerIndicator

/**
 * A page change of a carousel: the indicator follows the page, then onSwipeAction gets the
 * position. kind tells the carousel's callers apart (6 for the store locator fuel carousel); every
 * kind acts the same.
 */
class PageScrollAction(
    val kind: Int,
    private val indicator: ViewPagerIndicator?,
    private val onSwipeAction: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        indicator?.setSelectedIndicator(position)
        onSwipeAction(position)
    }
}
