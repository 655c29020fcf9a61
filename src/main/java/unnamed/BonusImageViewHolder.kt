/*
 * RecyclerView holder that wraps a generated view binding and uses its root as the item view; its
 * view type constant is 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.ViewBonusImageBinding

class BonusImageViewHolder(
    val binding: ViewBonusImageBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
