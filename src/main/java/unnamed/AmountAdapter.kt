package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.LayoutPapAmountItemBinding

class AmountAdapter(
    val dataSet: List<Int>,
    val selectedAmount: Int,
    val itemWidth: Int,
    val amountSelector: AmountSelector,
    val maxAmount: Int?
) : RecyclerView.Adapter<PapAmountItemViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: PapAmountItemViewHolder, position: Int) {
        // Overrides the inflated layout's width with the width the caller supplies.
        holder.binding.papAmountItem.layoutParams.width = itemWidth

        val amount = dataSet.get(position)
        // For example, 50 shows as "$50".
        val amountText = "$$amount"
        holder.binding.papAmount.setText(amountText)

        // DISABLED is checked first, so an amount above maxAmount never shows as selected, even
        // when it equals selectedAmount. A null maxAmount disables nothing.
        val amountState = if (maxAmount != null && amount > maxAmount) {
            AmountState.DISABLED
        } else if (amount == selectedAmount) {
            AmountState.SELECTED
        } else {
            AmountState.UNSELECTED
        }
        // Icon, background and text colour resources for the state
        val (iconRes, backgroundRes, textColor) = when (amountState) {
            AmountState.DISABLED -> Triple(2131231075, 2131231243, 2131099828)
            AmountState.SELECTED -> Triple(2131231074, 2131231244, 2131099745)
            AmountState.UNSELECTED -> Triple(2131231076, 2131231245, 2131099745)
        }

        holder.binding.papAmountSelection.setImageResource(iconRes)
        holder.binding.papAmountItem.setBackgroundResource(backgroundRes)
        // Set text color!
        holder.context?.let { context ->
            holder.binding.papAmount.setTextColor(
                ContextCompat.getColor(
                    context,
                    textColor
                )
            )
        }

        // The listener captures this item's amount, so a click reports the value that was bound,
        // not a position.
        holder.binding.root.setOnClickListener(AmountClickListener(this, amount))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PapAmountItemViewHolder {
        // layout_pap_amount_item
        val binding = DataBindingUtil.inflate<LayoutPapAmountItemBinding>(
            LayoutInflater.from(parent.context),
            2131558559,
            parent,
            false
        )
        // The binding is asserted non-null, so a null from inflate throws here instead of later.
        return PapAmountItemViewHolder(binding!!)
    }
}
