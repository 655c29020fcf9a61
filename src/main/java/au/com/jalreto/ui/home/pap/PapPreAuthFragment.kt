/*
 * Runs the pay-at-pump pre-authorisation screen. It binds PaymentMethodViewModel to the layout,
 * turns the view model's LiveData events into view changes, navigation and dialogs, and passes
 * button clicks back to it. An Adyen 3DS2 component made in onCreate handles the challenge actions
 * that arrive through threeDsEvent, and it reports results and errors back to the view model.
 * Amounts and Google Pay tokens come back from other screens through the current back stack
 * entry's SavedStateHandle. Each payment click shows the loader through setBusy. The successEvent
 * or storedPaymentMethod observers, or a successful launchPreAuth callback, hide it again, and the
 * flag is mirrored into HomeViewModel.papLoading.
 */
package au.com.jalreto.ui.home.pap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentPapPreauthorisationBinding
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import unnamed.ActionBarPreauthorisationOptions
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ComponentFactory2
import unnamed.DialogFactoryProvider
import unnamed.DialogViewModel
import unnamed.ErrorManager
import unnamed.FunctionWrapper
import unnamed.InjectingFragmentFactory
import unnamed.PapPreAuthFragmentDirections
import unnamed.PapPreAuthFragmentLambda
import unnamed.PaymentMethodViewModel
import unnamed.UnableToCancelPapTransactionDialogFactory
import unnamed.ViewModelFactory
import unnamed.createDialogFragment
import unnamed.findDialogFragment
import unnamed.runWithView
import unnamed.setContent
import unnamed.setOnSafeClickListener
import unnamed.setUnableToCancelContent

/**
 * Takes its collaborators through the constructor. viewModelFactory creates both view models, and
 * payProvider both creates the 3DS2 component and starts each pre-auth refresh.
 */
class PapPreAuthFragment(
    private val viewModelFactory: ViewModelFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    private val unableToCancelPapTransactionDialogFactory: UnableToCancelPapTransactionDialogFactory,
    private val payProvider: ComponentFactory2,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory,
    androidInjector: AndroidInjector2,
) : BaseInjectedFragment<FragmentPapPreauthorisationBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
) {

    /**
     * Scoped to the activity, so loading, action bar and papLoading state are shared with other
     * fragments of the same activity.
     */
    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    private val screenName = "PapPreAuthFragment"
    private val layoutRes = R.layout.fragment_pap_preauthorisation
    /**
     * Scoped to this fragment rather than the activity, so this pre-auth state belongs to this
     * screen alone.
     */
    private val papViewModel by viewModels<PaymentMethodViewModel> { viewModelFactory }

    private var paymentResultPending = false
    /**
     * Assigned in onCreate, which runs before onViewCreated, so it is set before the threeDsEvent
     * observer can call handleAction on it.
     */
    private lateinit var threeDSTwoComponent: Adyen3DS2Component

    override val analyticScreenName: String get() {
        return screenName
    }

    override val layoutId: Int get() {
        return layoutRes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentResultPending = false
        // The component and its result and error observers use the fragment itself as the
        // lifecycle owner, not the view. They stay attached across view recreation, and both paths
        // hand the outcome to papViewModel.
        threeDSTwoComponent = payProvider.createComponent(this)
        threeDSTwoComponent.observe(this) { result ->
            paymentResultPending = true
            papViewModel.handleThreeDsResult(result)
        }
        threeDSTwoComponent.observeErrors(this) { error ->
            paymentResultPending = true
            papViewModel.handleThreeDsError(error)
        }

        // Observed with the fragment as owner. ThreeDSResultEvent values go to
        // handleSelectAmountResult, and ThreeDSNoResultEvent values go to
        // handleSelectPaymentMethodResult.
        HomeViewModel.ThreeDSResultEvent.observe(this) { result ->
            papViewModel.handleSelectAmountResult(result)
        }
        HomeViewModel.ThreeDSNoResultEvent.observe(this) { result ->
            papViewModel.handleSelectPaymentMethodResult(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super.onCreateView must run first because viewBinding is read right after it; the model
        // is then set so the layout's binding expressions can reach papViewModel.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        viewBinding.model = papViewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The store, the pump and the amount of this pre-authorisation, shown once they are read.
        papViewModel.storeInfo.observe(viewLifecycleOwner, FunctionWrapper(PapPreAuthFragmentLambda(this, 9) as (Any?) -> Unit))
        papViewModel.storedPumpNumberAtPumpScreen.observe(viewLifecycleOwner, FunctionWrapper(PapPreAuthFragmentLambda(this, 10) as (Any?) -> Unit))
        papViewModel.selectedAmountEvent.observe(viewLifecycleOwner, FunctionWrapper(PapPreAuthFragmentLambda(this, 11) as (Any?) -> Unit))

        // "Change fuel amount" opens the amount screen, whose result comes back as "selectedAmount".
        papViewModel.changeFuelAmountClicked.observe(viewLifecycleOwner) {
            navigate(R.id.action_to_select_amount)
        }

        papViewModel.payWithCardVisibility.observe(viewLifecycleOwner) {
            // isGone collapses the button for any value other than VISIBLE, so INVISIBLE is
            // treated the same as GONE.
            viewBinding.papPreauthorisationPayWithCard.isGone = it != View.VISIBLE
        }

        papViewModel.payNowVisibility.observe(viewLifecycleOwner) {
            viewBinding.papPreauthorisationPayNow.isGone = it != View.VISIBLE
        }

        // A second observer on the same event: this one reruns the whole pre-auth setup whenever a
        // new amount is set.
        papViewModel.selectedAmountEvent.observe(viewLifecycleOwner) {
            refreshPreAuth()
        }

        papViewModel.navigateEvent.observe(viewLifecycleOwner) { action ->
            action?.let { navigate(it) }
        }

        papViewModel.threeDsEvent.observe(viewLifecycleOwner) { action ->
            homeViewModel.setLoading(false)
            // Loading is cleared before the action goes to the 3DS2 component, which carries out
            // the challenge against the activity.
            threeDSTwoComponent.handleAction(requireActivity(), action)
        }

        papViewModel.cardChangedEvent.observe(viewLifecycleOwner) { _ ->
            refreshPreAuth()
        }

        // The amount screen writes its result into this entry's SavedStateHandle. If the key is
        // absent, the current selectedAmountEvent value is the initial value, so a non-null value
        // already there is saved again on the first observe.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(
            "selectedAmount",
            papViewModel.selectedAmountEvent.value
        )?.observe(viewLifecycleOwner) { amount ->
            if (amount != null) {
                papViewModel.saveAmount(amount)
            }
        }

        // Defaults to an empty string when the key is absent; the isNotEmpty check skips that
        // default, so payWithToken runs only for a stored token.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(
            "KEY_GOOGLE_PAY_SUCCESS_TOKEN", ""
        )?.observe(viewLifecycleOwner) { token ->
            if (token.isNotEmpty()) {
                papViewModel.payWithToken(token)
            }
        }

        // Each Google Pay request is passed as a navigation argument to the Google Pay
        // destination.
        papViewModel.googlePayEvent.observe(viewLifecycleOwner) { request ->
            navigate(
                PapPreAuthFragmentDirections.actionToGooglePay(
                    request
                )
            )
        }

        papViewModel.storedPaymentMethod.observe(viewLifecycleOwner) {
            setBusy(false)
        }

        // The loader shown by these clicks is hidden again by the successEvent or
        // storedPaymentMethod observers, or by a successful launchPreAuth callback.
        with(viewBinding.papPreauthorisationPayWithCard) {
            setOnSafeClickListener {
                setBusy(true)
                papViewModel.payWithCard()
            }
        }

        with(viewBinding.papPreauthorisationPayNow) {
            setOnSafeClickListener {
                setBusy(true)
                papViewModel.payNow()
            }
        }

        with(viewBinding.papPreauthorisationChangePaymentMethod) {
            setOnSafeClickListener {
                setBusy(true)
                papViewModel.changePaymentMethod()
            }
        }

        // The dialog cannot be cancelled, so resetSelectedAmount runs only through the dialog's
        // own dismiss path given to setContent.
        papViewModel.preAuthErrorEvent.observe(viewLifecycleOwner) { ex ->
            showErrorDialog(ex) { papViewModel.resetSelectedAmount() }
        }

        papViewModel.successEvent.observe(viewLifecycleOwner) {
            setBusy(false)
        }

        papViewModel.dismissEvent.observe(viewLifecycleOwner) {
            showUnableToCancelDialog()
        }

        // Runs on every view creation, so coming back to this screen with a new view restarts the
        // pre-auth setup.
        refreshPreAuth()
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.resetAccountLoading(false)
        // Rebuilt on each resume, so the cancel action carries the latest store, pump, amount text
        // and card brand read from papViewModel.
        homeViewModel.setActionBarState(
            ActionBarState(
                isTitleEnabled = true,
                isUpEnabled = false,
                titleString = getString(R.string.custom_str_voucher_details),
                cancelAction = ActionBarAction(
                    CtaAction.Dismiss,
                    ActionBarPreauthorisationOptions(
                        remainingRedemption = papViewModel.storeIdOrNull,
                        maxRedemption = papViewModel.storeNameOrNull,
                        totalRedemptions = papViewModel.pumpNumberOrNull.toString(),
                        totalAmountRedemption = papViewModel.getRedemptionAmountText().toString(),
                        cardType = papViewModel.storedPaymentMethod.value?.brand
                    )
                )
            )
        )
    }

    /**
     * Clears the error, hides the loader and both buttons, resets counts as a refresh, then asks
     * payProvider to launch the pre-auth. A false callback skips setBusy, so
     * homeViewModel.papLoading keeps whatever value it had.
     */
    private fun refreshPreAuth() {
        papViewModel.errorEvent.set(null)
        with(papViewModel) {
            loadingVisibility.value = View.GONE
            payButtonVisibility.set(View.GONE)
            changeButtonVisibility.set(View.GONE)
        }
        papViewModel.resetCounts(isRefresh = true)
        payProvider.launchPreAuth(this) { success ->
            if (success)
                setBusy(false)
        }
    }

    // Toggles the loader on the view, then mirrors the state in the shared home view model
    private fun setBusy(show: Boolean) {
        if (show) {
            runWithView({ papViewModel.loadingVisibility.value = View.VISIBLE }, this)
        } else {
            runWithView({ papViewModel.loadingVisibility.value = View.GONE }, this)
        }
        homeViewModel.papLoading.set(show)
    }

    private fun showUnableToCancelDialog() {
        // Any earlier dialog with this tag is dismissed first, so only one is shown at a time; the
        // cached cart id is cleared before the new dialog appears.
        dismissUnableToCancelDialog()
        PaymentMethodViewModel.cachedCartId = null
        dialogFactoryProvider.getFactory(DialogViewModel::class).also { dialogViewModel ->
            dialogViewModel.createDialogFragment(requireActivity()) {
                setUnableToCancelContent()
            }.also { dialog ->
                dialog.isCancelable = false
                // The tag here must match the one dismissUnableToCancelDialog looks up.
                dialog.show(childFragmentManager, "UnableToCancelPapTransaction")
            }
        }
    }

    private fun dismissUnableToCancelDialog() {
        // Nothing happens when no dialog with that tag is attached, because dismiss is skipped on
        // null.
        childFragmentManager.findDialogFragment("UnableToCancelPapTransaction")?.dismiss()
    }

    private fun showErrorDialog(ex: Exception, onDismissed: () -> Unit) {
        dismissUnableToCancelDialog()
        // The generic strings are used for any other exception, and for a CustomMessagingException
        // whose text is blank. A null messagingModel or null text makes isBlank() == true false,
        // so nulls are passed on to setContent instead.
        val (title, message) = if (ex is CustomMessagingException) {
            if (ex.messagingModel?.text?.isBlank() == true) {
                Pair(getString(R.string.error_generic_message_title_2),
                    getString(R.string.error_generic_message_text_2))
            } else {
                Pair(ex.messagingModel?.title, ex.messagingModel?.text)
            }
        } else {
            Pair(getString(R.string.error_generic_message_title_2),
                getString(R.string.error_generic_message_text_2))
        }
        dialogFactoryProvider.getFactory(DialogViewModel::class).also { dialogViewModel ->
            dialogViewModel.createDialogFragment(requireActivity()) {
                setContent(title, message, onDismissed)
            }.also { dialog ->
                dialog.isCancelable = false
                // Shown without a tag, so dismissUnableToCancelDialog cannot find or close this
                // dialog.
                dialog.show(childFragmentManager, null)
            }
        }
    }
}
