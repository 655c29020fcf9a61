/*
 * Routes the settings screen's clicks, events and results to one handler chosen by a case id that
 * is fixed when the instance is built. invoke casts the incoming value to the type that case
 * expects (View, Unit, Uri or ResultWrapper) and passes it to handleClick, handleEvent,
 * handleResult or straight to the fragment's selfie loader. Each of those methods switches on
 * caseId again to pick its branch. The verify-mobile, update-email and edit-profile clicks set the
 * view model's shouldRefreshProfile flag before starting an auth flow. The profile-flow result
 * handler later reads that flag and resets it, so that case only refreshes after such a click has
 * run.
 */
package unnamed

import android.net.Uri
import android.view.View

import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment

import java.net.SocketTimeoutException
import au.com.jalreto.R

/**
 * Holds the listeners of the settings fragment. [caseId] selects the click,
 * event or result handler that this instance runs.
 *
 * @property fragment the fragment whose view model, dialogs and navigation
 * the listeners use
 */
class SettingsClickHandler(
    private val fragment: AccountAndSettingsFragment,
    private val caseId: Int
) : (Any) -> Unit {
    /**
     * Ids run from 0 to 13; an id outside that range falls to the else branches, which behave like
     * EDIT_PROFILE.
     */
    companion object {
        //Settings page
        private const val VERIFY_MOBILE = 0
        private const val UPDATE_EMAIL = 1
        private const val OPEN_SELFIE = 2
        private const val LOAD_SELFIE = 3
        private const val TAKE_SELFIE = 4
        private const val NAVIGATE_EVENT = 5
        private const val CONFIRM_RESULT_HANDLER = 6
        private const val PAYMENT_METHODS_CLICK = 7
        private const val NAVIGATE_CLICK = 8
        private const val SHOW_CONFIRMATION_DIALOG = 9
        private const val PROFILE_FLOW_RESULT_HANDLER = 10
        private const val NAVIGATION_RESULT_HANDLER = 11
        private const val OPEN_INFO_DIALOG = 12
        private const val EDIT_PROFILE = 13
    }

    /**
     * The value must match the case's type; for example, caseId 3 expects a Uri, and a View throws
     * ClassCastException at the cast.
     */
    override fun invoke(value: Any) {
        when (caseId) {
            VERIFY_MOBILE -> handleClick(value as View)
            UPDATE_EMAIL -> handleClick(value as View)
            OPEN_SELFIE -> handleEvent(value as Unit)
            // Both selfie cases pass the Uri to the fragment unchanged.
            LOAD_SELFIE -> {
                fragment.loadSelfieImage(value as Uri)
            }
            TAKE_SELFIE -> {
                fragment.loadSelfieImage(value as Uri)
            }
            NAVIGATE_EVENT -> {
                handleEvent(value as Unit)
            }
            CONFIRM_RESULT_HANDLER -> {
                handleResult(value as ResultWrapper<*>)
            }
            PAYMENT_METHODS_CLICK -> {
                handleClick(value as View)
            }
            NAVIGATE_CLICK -> {
                handleClick(value as View)
            }
            SHOW_CONFIRMATION_DIALOG -> {
                handleClick(value as View)
            }
            PROFILE_FLOW_RESULT_HANDLER -> {
                handleResult(value as ResultWrapper<*>)
            }
            NAVIGATION_RESULT_HANDLER -> {
                handleResult(value as ResultWrapper<*>)
            }

            OPEN_INFO_DIALOG -> {
                handleClick(value as View)
            }
            EDIT_PROFILE -> {
                handleClick(value as View)
            }
            else -> handleClick(value as View)
        }
    }

    /**
     * Only ids 6, 10 and 11 reach this method from invoke; 11 is handled by the else branch.
     */
    private fun handleResult(result: ResultWrapper<*>) {
        when (caseId) {
            CONFIRM_RESULT_HANDLER -> {
                val viewModel = fragment.viewModel
                // The loading flag is true only while the result is ResultLoading; any other state
                // clears it.
                viewModel.loading.update(result is ResultLoading<*>)
                if (result is ResultSuccess<*>) {
                    // On success, a settings refresh starts in the fragment's lifecycle scope and
                    // an info dialog is shown, using action id 0 and callback code 8.
                    LifecycleScopes.of(fragment).launchWhenReady(SettingsRefreshTask(fragment, null))
                    val action = AccountDialogAction(fragment, 0)
                    val config = (fragment.dialogProvider as DialogRegistry).get(InfoDialogConfig::class)
                    val activity = fragment.requireActivity()
                    val dialog = DialogBuilder.create(config, activity, null, null, DialogResultCallback(8, action), 30)
                    dialog.isCancelable = false
                    dialog.show(fragment.childFragmentManager, null)
                } else if (result is ResultError<*>) {
                    val error = result.error
                    // A timeout shows the fixed connection message; any other error shows its own
                    // localized message, which may be null.
                    if (error is SocketTimeoutException) {
                        fragment.showErrorMessage(fragment.getString(R.string.error_connection_message))
                    } else {
                        fragment.showErrorMessage(error?.localizedMessage)
                    }
                }
            }
            PROFILE_FLOW_RESULT_HANDLER -> {
                if (result is ResultSuccess<*>) {
                    val viewModel = fragment.viewModel
                    // The token is read before authFlow.clear() runs below.
                    val token = fragment.authFlow.currentToken()
                    // Reload the profile once after returning from a started flow
                    if (viewModel.shouldRefreshProfile) {
                        // The flag is reset before launching, so one started flow gives one
                        // reload: a second success finds it false and only clears the flow.
                        viewModel.shouldRefreshProfile = false
                        // A loading state is posted first so observers see the reload before the
                        // task publishes its result.
                        viewModel.profileState.post(ResultLoading(null))
                        CoroutineLaunchers.launch(
                            ViewModelScopes.of(viewModel),
                            null,
                            ProfileRefreshTask(viewModel, token, null),
                            3
                        )
                    }
                    // The auth flow is cleared on both success and error, but an idle result
                    // leaves it in place.
                    fragment.authFlow.clear()
                } else if (result is ResultError<*>) {
                    fragment.authFlow.clear()
                    val error = result.error
                    if (error != null) {
                        fragment.displayError(error)
                    }
                } else if (result is ResultIdle<*>) {
                    // On idle, the token is read and its value is discarded.
                    fragment.authFlow.currentToken()
                }
            }
            else -> {
                // This branch serves NAVIGATION_RESULT_HANDLER and shows loading the same way as
                // the confirm case.
                val viewModel = fragment.viewModel
                viewModel.loading.update(result is ResultLoading<*>)
                if (result is ResultSuccess<*>) {
                    // Success data is a nullable NavigationTarget; null means no navigation, and
                    // data of any other type throws at the cast.
                    val target = result.data as NavigationTarget?
                    if (target != null) {
                        fragment.navigate(target)
                    }
                } else if (result is ResultError<*>) {
                    val error = result.error
                    if (error != null) {
                        fragment.displayError(error)
                    }
                }
            }
        }
    }

    /**
     * Ids 0, 1, 7, 8, 9, 12, 13 and unknown ids arrive here from invoke.
     */
    private fun handleClick(view: View) {
        when (caseId) {
            VERIFY_MOBILE -> {
                // The flag is set before the flow starts so that the profile-flow result handler
                // reloads the profile when the flow succeeds.
                fragment.viewModel.shouldRefreshProfile = true
                fragment.authFlow.startFlow("verify-mobile-number")
            }
            UPDATE_EMAIL -> {
                fragment.viewModel.shouldRefreshProfile = true
                fragment.authFlow.startFlow("update-email")
            }
            PAYMENT_METHODS_CLICK -> {
                fragment.navigate(PaymentMethodsDirection(PaymentMethodsOrigin.SETTINGS))
            }
            NAVIGATE_CLICK -> {
                fragment.navigate(ActionDirection(R.id.loadHelpSupport))
            }
            SHOW_CONFIRMATION_DIALOG -> {
                fragment.confirmationDialog.show(fragment.childFragmentManager, null)
            }
            OPEN_INFO_DIALOG -> {
                // This uses the same dialog config as the confirm result, but with action id 2 and
                // callback code 6 instead of 0 and 8.
                val action = AccountDialogAction(fragment, 2)
                val config = (fragment.dialogProvider as DialogRegistry).get(InfoDialogConfig::class)
                val activity = fragment.requireActivity()
                DialogBuilder.create(config, activity, null, null, DialogResultCallback(6, action), 30)
                    .show(fragment.childFragmentManager, null)
                // Tracking runs after the dialog is shown.
                fragment.analytics.track(SettingsTrackingEvent(true))
            }
            else -> {
                // EDIT_PROFILE and unknown ids both start the edit-profile flow.
                fragment.viewModel.shouldRefreshProfile = true
                fragment.authFlow.startFlow("edit-profile")
            }
        }
    }

    /**
     * The Unit argument carries nothing; only caseId decides the target: OPEN_SELFIE goes to the
     * selfie screen, and NAVIGATE_EVENT or any other id goes to the profile event action.
     */
    private fun handleEvent(unit: Unit) {
        when (caseId) {
            OPEN_SELFIE -> {
                fragment.navigate(SelfieDirection(SelfieOrigin.SETTINGS))
            }
            else -> {
                fragment.navigate(ActionDirection(R.id.loadProfileEvent))
            }
        }
    }

}
