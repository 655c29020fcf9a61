/*
 * Pads each RecyclerView item by half the given spacing on every side, so two neighbouring items
 * are separated by the whole spacing.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class SpacingItemDecoration constructor(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Integer division drops the remainder: a vertical spacing of 9 gives 4 at top and bottom,
        // so items end up 8 apart.
        outRect.top = verticalSpacing / 2
        outRect.bottom = outRect.top
        outRect.left = horizontalSpacing / 2
        outRect.right = outRect.left
    }
}
