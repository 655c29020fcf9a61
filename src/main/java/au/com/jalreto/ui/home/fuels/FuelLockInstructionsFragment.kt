/*
 * Shows the fuel lock instructions screen, whose OK button returns to the previous destination.
 * The activity-scoped HomeViewModel decides the wording: when canRedeem is true, both descriptions
 * use discount text built with redeemableCent, otherwise both use the plain strings.
 */
package au.com.jalreto.ui.home.fuels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelLockInstructionsBinding
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.BaseInjectedFragment
import unnamed.AndroidInjector2
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.ViewModelFactory
import unnamed.onClick
import unnamed.setAnnotatedString
import unnamed.setHtml

class FuelLockInstructionsFragment(
    val viewModelFactory: ViewModelFactory,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentFuelLockInstructionsBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int
        get() = R.layout.fragment_fuel_lock_instructions

    override val analyticScreenName: String
        get() = "Fuel Lock Instructions"

    /**
     * Scoped to the activity, so canRedeem and redeemableCent are the values shared with the other
     * home screens of the same activity.
     */
    private val viewModel by activityViewModels<HomeViewModel>() { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            fuelLockInstructionsOkayButton.onClick {
                findNavController().navigateUp()
            }
        }

        // Read once when the view is created, so a later change to canRedeem does not update the
        // text until the view is created again.
        if (viewModel.canRedeem) {
            // run makes the Context the receiver, so setAnnotatedString and getText resolve
            // against it for both descriptions.
            requireContext().run {
                // getText keeps the resource's styling, and redeemableCent goes in as text, e.g. 4
                // becomes "4".
                setAnnotatedString(
                    viewBinding.fuelLockInstructionsClosestStoreDesc,
                    getText(R.string.fuel_lock_instructions_closest_store_desc_with_discount),
                    arrayListOf(viewModel.redeemableCent.toString())
                )
                setAnnotatedString(
                    viewBinding.fuelLockInstructionsScanToRedeemDesc,
                    getText(R.string.fuel_lock_instructions_desc_with_discount_price),
                    arrayListOf(viewModel.redeemableCent.toString())
                )
            }
        } else {
            // Without redemption the closest-store text goes through setHtml, while the scan text
            // below is set as a plain string.
            viewBinding.fuelLockInstructionsClosestStoreDesc.setHtml(R.string.fuel_lock_instructions_closest_store_desc)
            viewBinding.fuelLockInstructionsScanToRedeemDesc.setText(getString(R.string.fuel_lock_instructions_desc))
        }
    }
}
