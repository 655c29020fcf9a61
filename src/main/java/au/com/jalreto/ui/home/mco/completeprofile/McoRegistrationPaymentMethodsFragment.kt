/*
 * Shows the payment-methods step of registration and turns its view model's events into snackbars
 * and navigation. Observers registered in onCreate handle three kinds of event: a wallet being
 * added leads to the finish action, success strings for adding or removing a wallet become long
 * snackbars, and navigation commands become navController calls. In onViewCreated, the view model
 * is bound to the layout and given the wallet state passed in as a navigation argument. Progress
 * is then recomputed and the progress bar is animated from 80 to 100.
 */
package au.com.jalreto.ui.home.mco.completeprofile

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.McoRegistrationPaymentMethodsFragmentBinding
import au.com.jalreto.domain.models.payment.WalletState
import com.google.android.material.snackbar.Snackbar
import unnamed.AppFragmentFactory
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FragmentInjector
import unnamed.McoPaymentMethodsAction
import unnamed.PaymentMethodsFragmentArgs
import unnamed.McoRegistrationPaymentMethodsViewModel
import unnamed.ProfileProgressViewModel
import unnamed.ViewModelFactory
import unnamed.setClickableSubtext
import unnamed.attachFragmentAction

class McoRegistrationPaymentMethodsFragment(
        val viewModelFactory: ViewModelFactory,
        errorManager: ErrorManager,
        fragmentFactory: AppFragmentFactory,
        androidInjector: FragmentInjector
) :
        BaseInjectedFragment<McoRegistrationPaymentMethodsFragmentBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * Fragment-scoped and created through the injected factory.
     */
    val paymentMethodsViewModel by viewModels<McoRegistrationPaymentMethodsViewModel> { viewModelFactory }
    /**
     * Navigation arguments; walletState is passed to the view model in onViewCreated.
     */
    private val walletStateViewModel by navArgs<PaymentMethodsFragmentArgs>()
    override val layoutId: Int = R.layout.mco_registration_payment_methods_fragment
    override val analyticScreenName: String = "Payment Methods"

    private val navigationViewModel: ProfileProgressViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachFragmentAction({
        }, this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observers use the fragment itself as owner, so they stay active from onCreate
        // until the fragment is destroyed, across view recreations.
        paymentMethodsViewModel.walletAdded.observe(this,
                Observer { showFinishScreen(it) })
        paymentMethodsViewModel.walletAddedSuccess.observe(this,
                Observer { showWalletMessage(coordinatorLayout, it) })
        // Removing a wallet uses the same snackbar path as adding one.
        paymentMethodsViewModel.walletRemoveSuccess.observe(this,
                Observer { showWalletMessage(coordinatorLayout, it) })
        paymentMethodsViewModel.navigationCommands.observe(this,
                Observer { navigateToAction(it) })
    }


    // The view wallet messages are shown over.
    private val coordinatorLayout: View
        get() = viewBinding.root

    /**
     * The action id comes either from the view model's navigationCommands or from
     * McoPaymentMethodsAction.ShowFinishScreen.
     */
    private fun navigateToAction(actionId: Int) = navController.navigate(actionId)

    /**
     * Ends the registration, with or without a wallet added.
     */
    private fun showFinishScreen(walletState: WalletState?) = navigateToAction(McoPaymentMethodsAction.ShowFinishScreen)

    private fun showWalletMessage(view: View, message: String) =
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding<McoRegistrationPaymentMethodsFragmentBinding>().viewModel = paymentMethodsViewModel
        // The clickable "do it later" subtext leads to the same finish action as adding a wallet.
        binding<McoRegistrationPaymentMethodsFragmentBinding>().doItLater.setClickableSubtext(
                getString(R.string.do_it_later),
                R.color.colorPrimaryAction,
                true,
                false,
                false
        ) {
            navigateToAction(McoPaymentMethodsAction.ShowFinishScreen)
        }
        navigationViewModel.updateProgress()
        // walletState comes from the previous screen; the biometrics step passes
        // WalletState.UNAVAILABLE.
        paymentMethodsViewModel.updateWalletState(walletStateViewModel.walletState)

        // Animates the bar's progress property from 80 to 100 over 1500 ms.
        ObjectAnimator.ofInt(binding<McoRegistrationPaymentMethodsFragmentBinding>().progressBar,"progress",80,100).setDuration(1500).start()
    }


}
