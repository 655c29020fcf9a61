package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.LayoutPapTrxDiscountBinding

/**
 * One discount row of the order details.
 */
class PapDiscountViewHolder(val binding: LayoutPapTrxDiscountBinding) : RecyclerView.ViewHolder(binding.root)
