/*
 * Observer that writes into a LiveData in a way chosen by id.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import au.com.jalreto.domain.models.fuels.FuelType

class FuelTypeConsumer(
    private val liveDeal: MutableLiveData<Any?>,
    private val id: Int
) : (Any?) -> Unit {

    // id picks which of the observer behaviours this instance performs
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (id) {
            0 -> liveDeal.value = value
            1 -> {
                // A null list throws NullPointerException here.
                val fuelTypes = (value as List<FuelType>?)!!
                // From [A unchecked, B checked, C checked], B is posted; if none is checked,
                // liveDeal keeps its old value.
                val modifiedFuelType = fuelTypes.firstOrNull { it.isChecked }
                if (modifiedFuelType != null) {
                    liveDeal.value = modifiedFuelType
                }
            }
            else -> liveDeal.value = value as FuelType?
        }
    }
}
