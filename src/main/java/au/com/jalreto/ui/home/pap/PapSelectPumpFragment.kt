/*
 * Collects a pump number typed by the user and hands it to a fragment-scoped view model, then
 * reacts to that view model's events. A text watcher mirrors the trimmed field text into
 * pumpNumber, and the continue button passes the current value to savePumpNumber. The view model
 * answers through observed streams. A pump-number event clears the field, refreshes and reopens
 * the keyboard. A store name fills the hint, and a navigation event sets the shared action bar and
 * moves on. Error and dismiss events show or close dialogs.
 */
package au.com.jalreto.ui.home.pap

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapSelectPumpBinding
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import java.net.SocketTimeoutException
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.AppInjector
import unnamed.BaseInjectedFragment
import unnamed.DialogFactoryProvider
import unnamed.DialogViewModel
import unnamed.ErrorManager
import unnamed.PumpNumberViewModel
import unnamed.ViewModelFactory
import unnamed.createDialogFragment
import unnamed.findDialogByTag
import unnamed.setOnSafeClickListener

/**
 * Has no no-argument constructor, so Android can only recreate it through a fragment factory that
 * supplies these arguments.
 */
class PapSelectPumpFragment(
    val viewModelFactory: ViewModelFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: AppInjector?,
    private val analytics: Analytics
) : BaseInjectedFragment<FragmentPapSelectPumpBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String = "PapSelectPumpFragment"
    override val layoutId: Int = R.layout.fragment_pap_select_pump

    /**
     * Scoped to the activity, so loading and action bar changes made here are seen by other
     * fragments of the same activity; pumpViewModel lives only as long as this fragment.
     */
    val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    val pumpViewModel: PumpNumberViewModel by viewModels { viewModelFactory }
    /**
     * Starts empty, so pressing continue before typing sends an empty string to savePumpNumber.
     */
    var pumpNumber = ""

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Runs after every edit, so pumpNumber always tracks the field; for example " 12 " is
        // stored as "12".
        override fun afterTextChanged(s: Editable?) {
            val pumpText = s?.trim()
            // A null Editable keeps the previous value instead of clearing it.
            pumpNumber = pumpText?.toString() ?: pumpNumber
        }
    }

    /**
     * If the field cannot take focus, no keyboard is requested; SHOW_IMPLICIT asks for the
     * keyboard without forcing it.
     */
    fun showKeyboard(editText: EditText) {
        val context = requireContext()
        if (editText.requestFocus()) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // Gives the layout's binding expressions the view model, and attaches the watcher once
            // per created view.
            viewBinding.model = pumpViewModel
            viewBinding.papPumpNumber.addTextChangedListener(textWatcher)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the shared loading flag every time the screen returns to the foreground.
        homeViewModel.loading = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.papPumpNumberContinueButton.setOnSafeClickListener {
            // Sends whatever pumpNumber holds at click time; any checking of the value is left to
            // the view model.
            pumpViewModel.savePumpNumber(pumpNumber)
        }
        pumpViewModel.refresh()
        // Every emission clears the field; setText(null) fires the watcher with empty text, so
        // pumpNumber also becomes "".
        pumpViewModel.pumpNumberLive.observe(viewLifecycleOwner) {
            resetInput()
        }
        pumpViewModel.storeNameLive.observe(viewLifecycleOwner) {
            viewBinding.papPumpNumber.hint =
                getString(R.string.enter_pump_number, it)
        }
        pumpViewModel.navigationEventLive.observe(viewLifecycleOwner) {
            // Title and up arrow enabled with an empty title, set before leaving this screen.
            homeViewModel.setActionBarState(ActionBarState(true, true, ""))
            findNavController().navigate(R.id.pap_pump_number_successful)
        }

        pumpViewModel.errorEventLive.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }

        pumpViewModel.dismissEventLive.observe(viewLifecycleOwner) {
            dismissDialogByTag(it)
        }

        // Collection pauses while the view is below STARTED; each session event rebuilds the hint
        // from the latest store name, which may still be null.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            pumpViewModel.sessionEvents.collect {
                viewBinding.papPumpNumber.hint =
                    resources.getString(R.string.enter_pump_number, pumpViewModel.storeNameLive.value)
            }
        }

        showKeyboard(viewBinding.papPumpNumber)
    }

    /**
     * Looks only among this fragment's child dialogs and does nothing when no dialog has that tag.
     */
    private fun dismissDialogByTag(dialogTag: String) {
        childFragmentManager
            .findDialogByTag(dialogTag)
            ?.dismiss()
    }

    private fun showErrorDialog(exception: Exception) {
        // Example: a CustomMessagingException whose text is "  " gets the generic texts, while one
        // with a null messagingModel passes null title and message to the dialog.
        val (title, message) = when (exception) {
            is SocketTimeoutException -> {
                getString(R.string.we_cannot_connect) to getString(R.string.use_refresh_or_pull)
            }
            is CustomMessagingException -> {
                if (exception.messagingModel?.text?.isBlank() == true) {
                    getString(R.string.we_cannot_connect) to
                        getString(R.string.try_again_later)
                } else {
                    exception.messagingModel?.title to exception.messagingModel?.text
                }
            }
            else -> {
                getString(R.string.we_cannot_connect) to getString(R.string.try_again_later)
            }
        }

        // Not cancelable, so back presses and outside taps cannot close it.
        dialogFactoryProvider
            .locate(DialogViewModel::class)
            .createDialogFragment(
                requireActivity(),
                dialogConfigurator = {
                    setTitle(title)
                    setDescription(message)
                }
            ).apply { isCancelable = false }
            .show(childFragmentManager, null)
    }

    /**
     * Clearing the text, refreshing and refocusing happen together whenever a pump number event
     * arrives.
     */
    private fun resetInput() {
        viewBinding.papPumpNumber.setText(null)
        pumpViewModel.refresh()
        showKeyboard(viewBinding.papPumpNumber)
    }
}
