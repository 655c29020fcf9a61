/*
 * Holds the binding for a fuel-type list row so an adapter can reach its views.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.databinding.LayoutFuelTypeBinding

class FuelTypeViewHolder(private val fuelTypeBinding: LayoutFuelTypeBinding) :
    RecyclerView.ViewHolder(fuelTypeBinding.root) {

    val binding get() = fuelTypeBinding

}
