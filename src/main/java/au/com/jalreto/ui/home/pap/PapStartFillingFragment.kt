/*
 * Shows the progress of a fuel fill and relays the view model's state into the activity-shared
 * HomeViewModel. onViewCreated sets the texts, wires observers, replaces back navigation with a
 * dialog and hides the bottom bar. It also registers a broadcast receiver for the success and
 * failure actions and a layout listener. onDestroyView undoes the receiver and listener and marks
 * the filling as completed. Filling state is collected only between onResume and onPause through
 * fillingStateJob. Amount state reaches HomeViewModel from both a coroutine and a LiveData, so the
 * latest emission from either wins.
 */
package au.com.jalreto.ui.home.pap

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapStartFillingBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.notification.models.Instructions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.AppInjector
import unnamed.BaseInjectedFragment
import unnamed.BroadcastManager
import unnamed.DialogFactoryProvider
import unnamed.DialogViewModel
import unnamed.ErrorManager
import unnamed.InstructionsReceiver
import unnamed.PapNotificationHandler
import unnamed.PapViewModel
import unnamed.UnableToCancelPapTransactionDialogFactory
import unnamed.ViewModelFactory
import unnamed.createDialogFragment

class PapStartFillingFragment(
    private val viewModelFactory: ViewModelFactory,
    private val unableToCancelPapTransactionDialogFactory: UnableToCancelPapTransactionDialogFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val broadcastReceiver: InstructionsReceiver,
    private val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory?,
    androidInjector: AppInjector?
) : BaseInjectedFragment<FragmentPapStartFillingBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String = "PapStartFillingFragment"
    override val layoutId: Int = R.layout.fragment_pap_start_filling

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the collector started in onResume; it is null whenever the fragment is paused.
     */
    private var fillingStateJob: Job? = null

    /**
     * Where the screen's events are tracked.
     */
    val eventTracker: Analytics get() = analytics
    /**
     * Scoped to this fragment, unlike homeViewModel, which is shared with the activity.
     */
    val startFillingViewModel: PapViewModel by viewModels { viewModelFactory }

    /**
     * Lazy so that the exact instance added in onViewCreated is the one removed in onDestroyView;
     * a fresh lambda would not match on removal.
     */
    private val globalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            val reminderCard = viewBinding.papStartFillingReminderCard
            // Height is 0 until the card is measured, so the margin is only set afterwards; for
            // example, a 120px card gives the button a 120px bottom margin.
            if (reminderCard.height > 0) {
                viewBinding
                    .papStartFillingLeavePetrolCapOnButton
                    .updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = reminderCard.height }
            }
        }
    }

    /**
     * Lazy because getString needs an attached context; it is first built in onResume.
     */
    private val actionBarState by lazy {
        ActionBarState(
            isTitleEnabled = true,
            isUpEnabled = true,
            titleString = getString(R.string.filling_your_order)
        )
    }

    fun showDialog(title: String?, description: String?) {
        startFillingViewModel.flushAmountStateQueue()
        // Whichever way the dialog ends, dismissal navigates to the order-id input screen, and
        // isCancelable = false removes back and outside-tap dismissal.
        val dialog = dialogFactoryProvider.locate(DialogViewModel::class)
            .createDialogFragment(
                requireActivity(),
                dismissListener = {
                    findNavController().navigate(R.id.sso_input_order_id)
                },
                dialogConfigurator = {
                    setTitle(title)
                    setDescription(description)
                    setFailure(true)
                }
            ).apply { isCancelable = false }

        dialog.show(childFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            viewBinding.model = startFillingViewModel
        }
    }

    override fun onDestroyView() {
        BroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
        // The layout listener reads the binding, which is gone after this. It sits in the window's
        // observer since the card was attached.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        // Runs on every view teardown whether or not the fill finished, pairing with the false set
        // in onViewCreated.
        homeViewModel.fillingCompleted.value = true
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.loading = false
        homeViewModel.setActionBarState(actionBarState)
        // Cancels any earlier collector first so repeated resumes never leave two collectors
        // writing fillingState.
        fillingStateJob?.cancel()
        fillingStateJob = lifecycleScope.launch {
            startFillingViewModel
                .onFillingStateChanged
                .collect { homeViewModel.fillingState = it }
        }
    }

    override fun onPause() {
        // Stops relaying filling state while the screen is not in the foreground.
        fillingStateJob?.cancel()
        fillingStateJob = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            startFillingViewModel.amountState.collect {
                homeViewModel.amountState = it
            }
        }

        // The initial texts come from values held on PapViewModel itself; storeStateLive later
        // overwrites the location text.
        viewBinding.papStartFillingLocation.text =
            getString(R.string.finding_your_location, PapViewModel.papCartId)

        viewBinding.papStartFillingHeading.text =
            getString(R.string.we_are_filling_your_order_into_your_vehicle, PapViewModel.papOrderId)

        startFillingViewModel.amountStateLive.observe(viewLifecycleOwner) {
            homeViewModel.amountState = it
        }

        startFillingViewModel.storeStateLive.observe(viewLifecycleOwner) {
            viewBinding.papStartFillingLocation.text =
                getString(R.string.finding_your_location, it)
        }

        startFillingViewModel.completedEventLive.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_start_filling_to_thank_you_for_shopping)
        }

        startFillingViewModel.notificationDataLive.observe(viewLifecycleOwner) {
            // Only the arrival of notification data matters here; its content is ignored.
            viewBinding.papStartFillingStopFuelPump.isVisible = true
        }

        startFillingViewModel.errorEventLive.observe(viewLifecycleOwner) {
            // The error payload is ignored; the same fixed message is shown for every error.
            showDialog(getString(R.string.oops), getString(R.string.pump_error_message))
        }

        // A started fuel transaction cannot be cancelled by going back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Bound to viewLifecycleOwner, so it is removed with the view; each back press shows a
            // new dialog.
            unableToCancelPapTransactionDialogFactory.create().show(childFragmentManager, null)
        }
        // The bottom bar stays hidden during the fill, and fillingCompleted is reset for this run.
        homeViewModel.bottomBarVisible.value = false
        homeViewModel.fillingCompleted.value = false

        val stopPumpAction = Instructions.OnAction(PapNotificationHandler(this) as (Intent) -> Unit, "SHOW_PAP_SUCCESS", "SHOW_PAP_FAILURE")
        // The receiver handles only this one action, and registration uses the filter that the
        // action provides.
        broadcastReceiver.actions = listOf(stopPumpAction)
        BroadcastManager.getInstance(requireContext().applicationContext).registerReceiver(broadcastReceiver, stopPumpAction.intentFilter)

        viewBinding.papStartFillingReminderCard.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
