/*
 * Shows a list of fuel types in a RecyclerView. The list is held by an AsyncListDiffer, and both
 * the item count and each bind read its current list. Each bound row receives its position, the
 * total count and the fuel type wrapped in LiveData. Every row root gets a click handler built
 * over its binding and this adapter.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import au.com.jalreto.R
import au.com.jalreto.databinding.LayoutFuelTypeBinding
import au.com.jalreto.domain.models.fuels.FuelType

class FuelTypeAdapter : RecyclerView.Adapter<FuelTypeViewHolder>() {
    /**
     * The differ works out list changes away from the main thread and notifies this adapter, so
     * callers replace the data through it rather than through a separate list.
     */
    val differ: AsyncListDiffer<FuelType> = AsyncListDiffer<FuelType>(this, ItemDiffCallback(0) as DiffUtil.ItemCallback<FuelType>)
    var itemClickListener: View.OnClickListener? = null

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: FuelTypeViewHolder, position: Int) {
        val fuelType: FuelType = differ.currentList[position]
        val itemCount = getItemCount()
        val observableFuelType = MutableLiveData<FuelType>()
        observableFuelType.value = fuelType
        val binding = holder.binding
        // The tag is reset on every bind, so a recycled view always carries the position of the
        // item it now shows.
        binding.getRoot().tag = position
        binding.setPosition(position)
        binding.setItemCount(itemCount)
        binding.setFuelType(observableFuelType)
        // Applies the bindings now instead of on the next frame, so the row shows the new values
        // before RecyclerView measures it.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FuelTypeViewHolder {
        val layoutInflater = parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBinderMapperHolder.inflate(
            layoutInflater,
            R.layout.layout_fuel_type,
            parent,
            false
        ) as LayoutFuelTypeBinding
        // With a null tint list, the checkbox button is drawn in its drawable's own colors.
        binding.fuelTypeCheckBox.setButtonTintList(null)
        binding.getRoot().setOnClickListener(ClickHandler(1, binding, this))
        return FuelTypeViewHolder(binding)
    }
}
