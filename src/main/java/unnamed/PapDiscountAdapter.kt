/*
 * Shows a fixed list of order discounts in a RecyclerView, one row each. Rows are inflated from
 * layout_pap_trx_discount with data binding and wrapped in PapDiscountViewHolder, and binding only
 * sets the row's discount variable, so the layout decides what appears.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutPapTrxDiscountBinding
import au.com.jalreto.domain.models.orders.Orders

class PapDiscountAdapter(private val discounts: List<Orders.Discount>): RecyclerView.Adapter<PapDiscountViewHolder>() {

    override fun getItemCount(): Int = discounts.size

    override fun onBindViewHolder(holder: PapDiscountViewHolder, position: Int) {
        holder.binding.discount = discounts[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PapDiscountViewHolder {
        // The row is not attached to parent here, because RecyclerView adds it itself.
        return PapDiscountViewHolder(
            DataBindingUtil.inflate<LayoutPapTrxDiscountBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_pap_trx_discount,
                parent,
                false
            )
        )
    }
}
