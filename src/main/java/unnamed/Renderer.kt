package unnamed

import android.graphics.Rect

/**
 * Draws items with an optional decoration around them.
 */
interface Renderer {
    fun applyDecoration(decoration: Decoration)

    fun getPadding(): Rect

    fun setSpacing(spacing: Int)

    fun getDecoration(): Decoration?

    fun reset()
}
