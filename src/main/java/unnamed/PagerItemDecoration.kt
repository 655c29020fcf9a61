package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R

/**
 * Insets every page by the page margin on both sides, leaving room for the neighbouring pages.
 */
class PagerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalMarginPx = context.resources.getDimension(R.dimen.pageMargin).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalMarginPx
        outRect.right = horizontalMarginPx
    }
}
