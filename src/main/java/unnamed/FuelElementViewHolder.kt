/*
 * Holds the fuel element layout binding for a RecyclerView row, captures its context once, and
 * defines view type 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.LayoutStoreLocatorDetailsSuccessFuelElementBinding

class FuelElementViewHolder(
    val binding: LayoutStoreLocatorDetailsSuccessFuelElementBinding
) : RecyclerView.ViewHolder(binding.root) {

    val context = binding.root.context

    companion object {
        const val VIEW_TYPE = 0
    }

}
