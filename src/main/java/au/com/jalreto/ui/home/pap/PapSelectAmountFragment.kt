/*
 * Collects a pre-authorisation amount and hands it to the previous screen. displayAmountEvent
 * writes values from the view model into the input field. Each text change goes through the
 * listener, which clears the view model's error and enables Proceed only for non-empty text.
 * Proceed parses the text as an Int, stores it in the previous back stack entry's
 * SavedStateHandle, then runs PapSelectAmountLambda. Each resume resets the shared HomeViewModel
 * loading, button and action bar state.
 */
package au.com.jalreto.ui.home.pap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapSelectAmountBinding
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import unnamed.AmountSelector
import unnamed.AndroidInjector
import unnamed.BaseInjectedFragment
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import unnamed.InjectingFragmentFactory
import unnamed.PapSelectAmountLambda
import unnamed.PreAuthAmountViewModel
import unnamed.ViewModelFactory
import unnamed.setOnSafeClickListener

class PapSelectAmountFragment(
    val viewModelFactory: ViewModelFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory,
    androidInjector: AndroidInjector,
) : BaseInjectedFragment<FragmentPapSelectAmountBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
) {

    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    private val screenName = "PapSelectAmountFragment"
    override val layoutId = R.layout.fragment_pap_select_amount
    private val selectAmountViewModel by viewModels<PreAuthAmountViewModel> { viewModelFactory }
    /**
     * Lazy because getString needs the fragment to be attached; it is built once and reused on
     * every resume.
     */
    private val actionBarState by lazy {
        ActionBarState(
            isTitleEnabled = true,
            isUpEnabled = false,
            titleString = getString(R.string.custom_str_add_redemption_voucher),
            cancelAction = ActionBarAction(action = CtaAction.Dismiss),
        )
    }
    private val defaultAmount by lazy {
        0f
    }

    private val listener = object : AmountSelector() {
        override fun onAmountSelected(string: String) {
            selectAmountViewModel.errorEvent.set(null)
            // Empty text disables Proceed, for example after deleting the last digit; any other
            // text enables it.
            viewBinding.enterAmountProceedButton.isEnabled = string.isNotEmpty()
        }

        override fun onAddCharacter() {
            selectAmountViewModel.errorEvent.set(null)
        }
    }

    override val analyticScreenName: String
        get() = screenName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewBinding.model = selectAmountViewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectAmountViewModel.displayAmountEvent.observe(viewLifecycleOwner) { amount ->
            viewBinding.fragmentEnterAmountInput.apply {
                setText(amount.toString())
                // Puts the caret after the written amount, for example at position 2 for 50, so
                // typing continues at the end.
                setSelection(length())
            }
        }

        // The typed amount goes to the listener; Proceed hands it back to the pre-authorisation
        // as its "selectedAmount" result and goes back there.
        viewBinding.fragmentEnterAmountInput.doAfterTextChanged { listener.onAmountSelected(it.toString()) }
        viewBinding.enterAmountProceedButton.setOnSafeClickListener {
            // Written to the previous entry, not this one, because the pre-auth screen listens on
            // its own current entry under this key.
            navController.previousBackStackEntry?.savedStateHandle?.set("selectedAmount", viewBinding.fragmentEnterAmountInput.text.toString().toInt())
            PapSelectAmountLambda(this, 2)()
        }
    }

    /**
     * Runs on each resume, so coming back here turns loading off again, shows the business select
     * button and reapplies the same cached action bar state.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.setLoading(false)
        homeViewModel.showBusinessSelectButton.set(true)
        homeViewModel.setActionBarState(actionBarState)
    }

}
