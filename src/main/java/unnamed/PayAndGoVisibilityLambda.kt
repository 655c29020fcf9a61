/*
 * Sets the pay-and-go button's visibility from the view model's current value, converted to an Int
 * visibility code.
 */
package unnamed

import au.com.jalreto.ui.home.settings.ContactUsFragment

class PayAndGoVisibilityLambda(private val fragment: ContactUsFragment): suspend (Any?) -> Any {
    override suspend operator fun invoke(scope: Any?): kotlin.Any {
        fragment.viewBinding.payAndGoButton.visibility = fragment.viewModel.value.payAndGoVisibility().toInt()
        return Unit
    }
}
