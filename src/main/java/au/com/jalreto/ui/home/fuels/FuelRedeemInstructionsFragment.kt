/*
 * Shows the fuel redeem instructions screen, whose OK button returns to the previous destination.
 * The activity-scoped HomeViewModel's canRedeem picks one of two layouts. With it, the scan
 * description is discount text built with redeemableCent and the second divider and footnote are
 * hidden. Without it, the plain description is used and the divider and footnote are shown.
 */
package au.com.jalreto.ui.home.fuels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelRedeemInstructionsBinding
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.BaseInjectedFragment
import unnamed.AndroidInjector2
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.ViewModelFactory
import unnamed.gone
import unnamed.onClick
import unnamed.setAnnotatedString
import unnamed.visible

class FuelRedeemInstructionsFragment(
    val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentFuelRedeemInstructionsBinding>(errorManager, fragmentFactory, androidInjector){

    override val layoutId: Int
        get() = R.layout.fragment_fuel_redeem_instructions

    override val analyticScreenName: String
        get() = "Fuel Redeem Instructions"

    /**
     * Shared with the activity, so the redeem values come from the same HomeViewModel as the other
     * home screens.
     */
    private val viewModel by activityViewModels<HomeViewModel>() { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            fuelRedeemInstructionsOkayButton.onClick {
                findNavController().navigateUp()
            }
        }

        // Read once at view creation, so changes to canRedeem afterwards do not alter this screen.
        if (viewModel.canRedeem) {
            // The argument list carries redeemableCent twice, e.g. 4 gives ["4", "4"], and the
            // styled text comes from getText.
            requireContext().setAnnotatedString(
                viewBinding.fuelRedeemInstructionsScanToRedeemDesc,
                getText(R.string.fuel_redeem_instructions_desc_with_discount_price),
                arrayListOf(viewModel.redeemableCent.toString(), viewModel.redeemableCent.toString())
            )
            // Visibility is set explicitly in both branches, so neither state depends on what the
            // layout starts with.
            viewBinding.fuelRedeemInstructionsSecondDivider.gone()
            viewBinding.fuelRedeemInstructionsFootnote.gone()
        } else {
            viewBinding.fuelRedeemInstructionsScanToRedeemDesc.text = getString(R.string.fuel_redeem_instructions_desc)
            viewBinding.fuelRedeemInstructionsSecondDivider.visible()
            viewBinding.fuelRedeemInstructionsFootnote.visible()
        }
    }
}
