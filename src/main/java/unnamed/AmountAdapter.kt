/*
 * Shows each integer in dataSet as a dollar-labelled tile in a RecyclerView and styles it as
 * disabled, selected or unselected. onCreateViewHolder inflates the item layout through data
 * binding, and onBindViewHolder sizes the tile, picks its state and the matching resources, and
 * attaches an AmountClickListener built from this adapter and the tile's amount.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.LayoutPapAmountItemBinding
import au.com.jalreto.R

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
        // Setting the width on every bind means a recycled view also takes itemWidth.
        holder.binding.papAmountItem.layoutParams.width = itemWidth

        val amount = dataSet.get(position)
        // The first dollar sign is literal and the second starts the template, so an amount of 20
        // shows as "$20".
        val amountText = "$$amount"
        holder.binding.papAmount.setText(amountText)

        // The disabled check runs first, so with maxAmount 50 and selectedAmount 60 the 60 tile is
        // disabled, not selected. A null maxAmount disables no tile.
        val amountState = if (maxAmount != null && amount > maxAmount) {
            AmountState.DISABLED
        } else if (amount == selectedAmount) {
            AmountState.SELECTED
        } else {
            AmountState.UNSELECTED
        }
        // Icon, background and text colour resources for the state
        val (iconRes, backgroundRes, textColor) = when (amountState) {
            AmountState.DISABLED -> Triple(R.drawable.ic_pap_amount_disabled, R.drawable.image_placeholder_item_disabled, R.color.darkGreyDisabled)
            AmountState.SELECTED -> Triple(R.drawable.ic_pap_amount_active, R.drawable.image_placeholder_item_selected, R.color.amount_text)
            AmountState.UNSELECTED -> Triple(R.drawable.ic_pap_amount_inactive, R.drawable.image_placeholder_item_unselected, R.color.amount_text)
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

        // A new listener on every bind makes a recycled view report the amount it now shows.
        holder.binding.root.setOnClickListener(AmountClickListener(this, amount))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PapAmountItemViewHolder {
        // layout_pap_amount_item
        val binding = DataBindingUtil.inflate<LayoutPapAmountItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_pap_amount_item,
            parent,
            false
        )
        // The non-null assertion throws if data binding returns no binding for the inflated
        // layout.
        return PapAmountItemViewHolder(binding!!)
    }
}
