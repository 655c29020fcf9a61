package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes itemView straight to RecyclerView.ViewHolder and adds no members of its own.
 */
class ItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
}
