/*
 * Instructions screen that binds PreAuthViewModel2 to its layout and mirrors the view model's
 * amount and pump number into the toolbar. The start-filling button is passed to the view model.
 * When the view model sets loadingLiveData to true, the fragment resets that flag and navigates to
 * pump selection. Each resume hides the bottom navigation, sets shouldBlinkList and applies a
 * fixed action bar state on the activity-wide HomeViewModel.
 */
package au.com.jalreto.ui.home.pap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapInstructionsBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState

import unnamed.Analytics
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.PreAuthViewModel2
import unnamed.ViewModelFactory
import unnamed.setOnClick

class PapInstructionsFragment(
    viewModelFactory: ViewModelFactory,
    dialogFactoryProvider: DialogFactoryProvider,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector?,
    analytics: Analytics
) : BaseInjectedFragment<FragmentPapInstructionsBinding>(errorManager, fragmentFactory, androidInjector) {

    companion object {
        const val NO_OPTIONS = 0
    }

    private val viewModelFactory: ViewModelFactory = viewModelFactory
    private val dialogFactoryProvider: DialogFactoryProvider = dialogFactoryProvider
    private val analytics: Analytics = analytics

    override val analyticScreenName: String = "PapInstructionsFragment"

    override val layoutId: Int = R.layout.fragment_pap_instructions

    private val instructionsViewModel by viewModels<PreAuthViewModel2> { viewModelFactory }
    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    /**
     * Created once and reused on every resume.
     */
    private val actionBarState by lazy { ActionBarState(false, false, "") }

    /**
     * The model is set after super.onCreateView has run, so the layout's binding expressions read
     * from instructionsViewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewBinding.model = instructionsViewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            this.papInstructionsStartFillingButton.setOnClick {
                instructionsViewModel.startFillingButtonClicked()
            }
        }
        // selectedAmount and amount both write the same toolbar label, so whichever emits last
        // decides the text shown.
        instructionsViewModel.selectedAmount.observe(viewLifecycleOwner) { amount ->
            viewBinding.instructionsPapToolbarLabelTxtview.text = amount.toString()
        }
        // Forwards into amount with postValue, so the amount observer below runs later on the main
        // thread, not within this callback.
        instructionsViewModel.amountLiveData.observe(viewLifecycleOwner) { amount ->
            instructionsViewModel.amount.postValue(amount)
        }
        instructionsViewModel.amount.observe(viewLifecycleOwner) { updatedAmount ->
            viewBinding.instructionsPapToolbarLabelTxtview.text = updatedAmount.toString()
        }

        // Raises the pump icon to full opacity once a pump number has arrived.
        instructionsViewModel.pumpNumberLiveData.observe(viewLifecycleOwner) { pumpNumber ->
            viewBinding.instructionsPapToolbarNumberTxtview.text = pumpNumber
            viewBinding.instructionsPapToolbarNumberIconImgview.alpha = 1f
        }
        // Continue moves on to the pump selection once the view model has handled it.
        instructionsViewModel.loadingLiveData.observe(viewLifecycleOwner) { moveOn ->
            if (moveOn) {
                // Reset first, so coming back to this screen does not move on again.
                instructionsViewModel.loadingLiveData.value = false
                navigate(R.id.navigation_pap_select_pump)
            }
        }
    }

    /**
     * HomeViewModel is shared across the activity, so these settings are reapplied on every resume
     * instead of being set once.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.setBottomNavigationVisible(false)
        // Sets shouldBlinkList to true on each resume.
        homeViewModel.shouldBlinkList.value = true
        homeViewModel.setActionBarState(actionBarState)
    }
}
