/*
 * Routes each text change from one card form field into the shared CardInputComponent state, with
 * caseIndex choosing the field. Most branches write the new text, or the parsed expiry date, into
 * the state, call the view's d(), and clear that field's layout error. Index 6 instead hands the
 * text to CardView.a, and any index outside 0 to 6 updates the billing country.
 */
package unnamed

import android.text.Editable

import com.adyen.checkout.card.CardView

/**
 * caseIndex is fixed at construction, so an instance only ever updates one field.
 */
class CardViewTextWatcher(
    private val cardView: CardView,
    private val caseIndex : Int
) : TextChangeListener {
    override fun onFieldTextChanged(text: Editable) {
            when (caseIndex) {
                0 -> {
                        // The expiry value comes from the edit text's parsed date, not from text,
                        // so the Editable is not read in this branch.
                        val date = cardView.binding.editTextExpiryDate.date
                        val state = (cardView.getComponent() as CardInputComponent).state
                        state.expiryDate = date
                        cardView.d()
                        // Clearing the error on each change removes a stale message as soon as the
                        // field is edited.
                        cardView.binding.expiryDateLayout.setError(null as CharSequence?)
                }
                1 -> {
                        val state = (cardView.getComponent() as CardInputComponent).state
                        state.holderName = text.toString()
                        cardView.d()
                        cardView.binding.holderNameLayout.setError(null as CharSequence?)
                }
                2 -> {
                        val state = (cardView.getComponent() as CardInputComponent).state
                        state.cardNumber = text.toString()
                        cardView.d()
                        cardView.binding.cardNumberLayout.setError(null as CharSequence?)
                }
                3 -> {
                        val state = (cardView.getComponent() as CardInputComponent).state
                        state.cvc = text.toString()
                        cardView.d()
                        cardView.binding.securityCodeLayout.setError(null as CharSequence?)
                }
                4 -> {
                        val state = (cardView.getComponent() as CardInputComponent).state
                        state.taxId = text.toString()
                        cardView.d()
                        val binding = cardView.binding
                        binding.taxIdLayout.setError(null as CharSequence?)

                        val component = cardView.getComponent() as CardInputComponent
                        // With 7 or more characters the private owner id hint is shown; with 6 or
                        // fewer the tax number hint is shown.
                        if (text.toString().length > 6) {
                            binding.taxIdLayout.setHint(cardView.b
                                .getString(R.string.checkout_private_owner_id_hint) as CharSequence?)
                        } else {
                            binding.taxIdLayout.setHint(cardView.b
                                .getString(R.string.checkout_tax_number_hint) as CharSequence?)
                        }
                }
                5 -> {
                        val state = (cardView.getComponent() as CardInputComponent).state
                        // Only the postal code of the nested address input is changed, stored as
                        // raw text.
                        state.addressInput.let {
                            it.postalCode = text.toString()
                        }
                        cardView.d()
                        cardView.binding.postalCodeLayout.setError(null as CharSequence?)
                }
                6 -> {
                    // This branch neither writes the state here nor clears a layout error; all
                    // handling is left to CardView.a.
                    CardView.a(cardView, text)
                }
                else -> {
                    val state = (cardView.getComponent() as CardInputComponent).state
                    state.billingCountry = text.toString()
                    cardView.d()
                    cardView.binding.countryLayout.setError(null as CharSequence?)
                }
            }
        }
    }
