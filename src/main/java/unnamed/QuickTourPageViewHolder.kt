/*
 * Holds the quick tour page binding together with the callbacks and analytics a page uses; the
 * holder adds no binding logic of its own.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.ViewQuickTourPageBinding

class QuickTourPageViewHolder(
    @JvmField val binding: ViewQuickTourPageBinding,
    @JvmField val onTourEndedClickListener: () -> Unit,
    @JvmField val onTermsClickListener: (String) -> Unit,
    @JvmField val analytics: Analytics
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
