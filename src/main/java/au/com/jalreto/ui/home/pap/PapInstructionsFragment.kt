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
import unnamed.PapInstructionsViewModel
import unnamed.ViewModelFactory
import unnamed.setDebouncedClickListener

/**
 * Toolbar labels are driven by view-model LiveData observed on viewLifecycleOwner.
 */
class PapInstructionsFragment(
    viewModelFactory: ViewModelFactory,
    dialogFactoryProvider: DialogFactoryProvider,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: AndroidInjector?,
    analytics: Analytics
) : BaseInjectedFragment(errorManager, fragmentFactory, androidInjector) {

    companion object {
        const val NO_OPTIONS = 0
    }

    private val viewModelFactory: ViewModelFactory = viewModelFactory
    private val dialogFactoryProvider: DialogFactoryProvider = dialogFactoryProvider
    private val analytics: Analytics = analytics

    override val analyticScreenName: String = "PapInstructionsFragment"

    override val layoutId: Int = R.layout.fragment_pap_instructions

    private val instructionsViewModel by viewModels<PapInstructionsViewModel> { viewModelFactory }
    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    private val actionBarState by lazy { ActionBarState.emptyActionBar }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        (viewBinding as FragmentPapInstructionsBinding).model = instructionsViewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding as FragmentPapInstructionsBinding) {
            this.papInstructionsStartFillingButton.setDebouncedClickListener {
                instructionsViewModel.startFillingButtonClicked()
            }
        }
        // The selectedAmount and amount observers both write the same label, so the last emission
        // wins.
        instructionsViewModel.selectedAmount.f(viewLifecycleOwner) { amount ->
            (viewBinding as FragmentPapInstructionsBinding).instructionsPapToolbarLabelTxtview.text = amount.toString()
        }
        instructionsViewModel.amountLiveData.f(viewLifecycleOwner) { amount ->
            instructionsViewModel.amount.postValue(amount)
        }
        instructionsViewModel.amount.f(viewLifecycleOwner) { updatedAmount ->
            (viewBinding as FragmentPapInstructionsBinding).instructionsPapToolbarLabelTxtview.text = updatedAmount
        }

        instructionsViewModel.pumpNumberLiveData.f(viewLifecycleOwner) { pumpNumber ->
            (viewBinding as FragmentPapInstructionsBinding).instructionsPapToolbarNumberTxtview.text = pumpNumber
            (viewBinding as FragmentPapInstructionsBinding).instructionsPapToolbarNumberIconImgview.alpha = 1f
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen hides the bottom navigation and
        // reapplies the empty action bar.
        homeViewModel.setBottomNavigationVisible(false)
        homeViewModel.shouldBlinkList.l(true)
        homeViewModel.setActionBarState(actionBarState)
    }
}
