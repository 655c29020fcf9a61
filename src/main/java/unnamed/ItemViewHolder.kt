package unnamed

import android.view.View
import androidx.recyclerview.widget.g

/**
 * Passes itemView straight to g and adds no members of its own.
 */
class ItemViewHolder(
    itemView: View
) : g(itemView) {
}
