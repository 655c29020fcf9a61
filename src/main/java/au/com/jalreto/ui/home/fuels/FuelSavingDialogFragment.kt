/*
 * Shows the fuel price lock savings passed in through navigation arguments, dismissing itself at
 * once if there are none. While its view exists it sets the home screen's fuel overlay flag to
 * true, and resets it to false in onDestroyView. On creation it binds the rating view model's
 * values into the layout, logs the savings as a dollar string and loads the background image once
 * the lifecycle is started. The OK button clears the FPL check date on the shared HomeViewModel
 * and then navigates home.
 */
package au.com.jalreto.ui.home.fuels

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelSavingBinding
import au.com.jalreto.ui.home.HomeViewModel

import unnamed.AppRatingViewModel
import unnamed.BaseBindingDialogFragment
import unnamed.EventFuelLockSavingsScreen
import unnamed.FuelSavingDialogFragmentArgs
import unnamed.FuelSavingDialogFragmentDirections
import unnamed.ViewModelFactory
import unnamed.bindDialog
import unnamed.bindPrepImage
import unnamed.navigateSafe
import unnamed.setSafeClickListener

class FuelSavingDialogFragment(
    private val viewModelFactory: ViewModelFactory
) : BaseBindingDialogFragment<FragmentFuelSavingBinding>() {

    private val navArgs: FuelSavingDialogFragmentArgs by navArgs()
    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    override val layoutId = R.layout.fragment_fuel_saving
    override fun applyDialogSize() = bindDialog()

    private val fuelSaveViewModel by viewModels<AppRatingViewModel> { viewModelFactory }

    override fun onDestroyView() {
        // The flag was set to true before the missing-arguments check in onViewCreated, so
        // resetting it here also covers a dialog that dismissed itself at once.
        homeViewModel.setFuelOverlayActive(false)
        super.onDestroyView()
    }

    /**
     * The dialog's OK: the FPL check date is cleared before navigating home.
     */
    fun leaveToHome() {
        homeViewModel.clearFplCheckDate()
        findNavController().navigateSafe(
            currentDestinationId = R.id.fuelSavingDialog,
            navDirections = FuelSavingDialogFragmentDirections.actionFuelSavingDialogToHomeFragment()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mark the fuel overlay as active while this dialog is shown
        homeViewModel.setFuelOverlayActive(true)

        // If navigation args are missing, dismiss the dialog immediately.
        val fplArgs = navArgs.fuelPriceSavings
        if (fplArgs == null) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding.apply {
            fuelSave = fuelSaveViewModel.getRatingSignalsView()
            buttonLabelResId = fuelSaveViewModel.getCanRateFlow()
            savingLabelResId = fuelSaveViewModel.getShouldPromptFlow()
            fuelSaveViewModel.ratingSignals.value = fplArgs
            // The value is divided by 100 before formatting, so 1234 becomes 12.34 and is logged
            // as "$12.34". The decimal separator follows the default locale.
            val fplSavings = fplArgs.fplSavings / 100.0
            fuelSaveViewModel.log(EventFuelLockSavingsScreen("$%.2f".format(fplSavings)))
        }

        viewBinding.fuelSaveOkBtn.setSafeClickListener {
            leaveToHome()
        }

        // launchWhenStarted waits until the lifecycle reaches STARTED before it looks up the
        // captured image and binds it to the background view.
        lifecycleScope.launchWhenStarted {
            val image = homeViewModel.getCapturedFuelPrepImage()
            viewBinding.fuelSaveBg.bindPrepImage(image)
        }
    }
}
