/*
 * Sends each text change in the address form to the AddressFormInput handler that the mode
 * chooses. Modes 0 to 4 each have their own path, and mode 5 or any higher value goes to d.
 */
package unnamed

import android.text.Editable

import com.adyen.checkout.card.ui.AddressFormInput

class AddressFormTextWatcher(
    private val addressFormInput: AddressFormInput,
    private val mode: Int
) : TextChangeListener {

    override fun onTextChanged(editable: Editable) {
        when (mode) {
            0 -> AddressFormInput.f(addressFormInput, editable)
            1 -> AddressFormInput.c(addressFormInput, editable)
            2 -> AddressFormInput.j(addressFormInput, editable)
            // The apartment/suite text is written straight onto the component's address before l()
            // runs. When component b has not been set, this throws instead.
            3 -> {
                val component = addressFormInput.b
                    ?: throw UninitializedPropertyAccessException("lateinit property component has not been initialized")
                val address = component.inputData.address
                address.apartmentSuite = editable.toString()
                addressFormInput.l()
            }
            4 -> AddressFormInput.b(addressFormInput, editable)
            else -> AddressFormInput.d(addressFormInput, editable)
        }
    }
}
