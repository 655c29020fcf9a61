/*
 * Holds an Adyen installment option with its label resource and optional value.
 */
package unnamed

import com.adyen.checkout.card.InstallmentOption

data class InstallmentModel(val textResId: Int, val value: Int?, val option: InstallmentOption) {
}
