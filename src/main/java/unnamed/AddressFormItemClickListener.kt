/*
 * Handles a tap on an item in one of three lists: a country list or a state list on an address
 * form, or an installment list on a card view. The type chosen at construction picks the list, and
 * the tapped item is written into the component's input data before the view is told that its
 * input changed.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.adyen.checkout.card.CardView
import com.adyen.checkout.card.ui.AddressFormInput

internal class AddressFormItemClickListener(
    private val layout: LinearLayout,
    private val type: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (type) {
            // Types 0 and 1 cast layout to AddressFormInput, so any other layout for these types
            // throws ClassCastException.
            0 -> {
                val addressFormInput = layout as AddressFormInput
                val countryCode = addressFormInput.countryAdapter.items[position].code
                // Choosing the country that is already set does nothing, so the fields the user
                // has already entered are kept.
                if (addressFormInput.component.inputData.address.country != countryCode) {
                    // A new country clears the previously entered address.
                    val address = addressFormInput.component.inputData.address
                    address.postalCode = ""
                    address.street = ""
                    address.stateOrProvince = ""
                    address.houseNumberOrName = ""
                    address.apartmentSuite = ""
                    address.city = ""
                    address.country = countryCode
                    addressFormInput.notifyInputDataChanged()
                    // The form mode is the enum constant whose name equals the country code; a
                    // code with no matching constant falls back to DEFAULT.
                    val mode = AddressFormMode.values().firstOrNull { it.name == countryCode }
                    addressFormInput.updateAddressForm(mode ?: AddressFormMode.DEFAULT)
                }
            }
            1 -> {
                val addressFormInput = layout as AddressFormInput
                val address = addressFormInput.component.inputData.address
                // The state is always overwritten without comparison, so picking the same state
                // again still sends a change notification.
                address.stateOrProvince = addressFormInput.statesAdapter.items[position].code
                addressFormInput.notifyInputDataChanged()
            }
            else -> {
                val cardView = layout as CardView
                // If the adapter or its items are null, the tap is ignored and no change is
                // reported.
                val option = cardView.installmentListAdapter?.items?.get(position)
                if (option != null) {
                    (cardView.component as CardInputComponent).inputData.installmentOption = option
                    cardView.notifyInputDataChanged()
                }
            }
        }
    }
}
