/*
 * Runs a Microsoft sign-in step for a navigation action and then routes its outcome. When the view
 * is created, it asks PublicClientApplication to build a multiple-account client from
 * R.raw.auth_config, passing a MsalAppCreatedCallback that holds this fragment. handleAuthResult
 * takes the MSAL result and a wrapped outcome, publishes the outcome to an activity-scoped
 * AuthViewModel and stores the account id. It then picks a follow-up by navArgs.action: most
 * actions pop back to the previous screen, some after flagging the profile as stale or setting
 * flags in shared view models. showAuthError reports a failure in a dialog, first wiping web
 * storage, cookies and the MSAL shared preferences unless the host could not be reached.
 */
package au.com.jalreto.ui.start.auth

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage

import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMsalAuthBinding
import au.com.jalreto.ui.home.HomeViewModel

import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication

import java.net.UnknownHostException

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.AlertDialogBuilder
import unnamed.AnalyticsEventBuffer
import unnamed.AndroidInjector2
import unnamed.AuthViewModel
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.EventViewModel
import unnamed.FeedbackNavAction
import androidx.fragment.app.FragmentFactory
import unnamed.LogErrorsUseCase
import unnamed.MsalAppCreatedCallback
import unnamed.MsalAuthFragmentArgs
import unnamed.RemoteConfigResult
import unnamed.ResultWrapper
import unnamed.SettingsViewModel
import unnamed.SharedPrefsHolder
import unnamed.SuccessResult
import unnamed.SupportedAppLinkChecker
import unnamed.ViewModelFactory2

class MSALAuthFragment @Inject constructor(
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    viewModelFactory: ViewModelFactory2,
    androidInjector: AndroidInjector2?,
    val authorizationActionValidator: SupportedAppLinkChecker,
    val logWriter: LogErrorsUseCase,
    val generateAuthParams: AnalyticsEventBuffer,
    private val msalAuthRepo: SharedPrefsHolder
) : BaseInjectedFragment<FragmentMsalAuthBinding>(
    errorManager,
    fragmentFactory,
    androidInjector
) {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance;
     * markProfileUpdated reads its userProfileRepo.
     */
    private val authViewModel: EventViewModel by activityViewModels { viewModelFactory }

    override val analyticScreenName: String get() =
        "MSAL Auth"

    override val layoutId: Int get() =
        R.layout.fragment_msal_auth

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }

    private val linkingViewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    /**
     * Receives each sign-in outcome through setResult and, for the c3 actions, postResult;
     * activity scope shares it across the activity's fragments.
     */
    val authResultViewModel: AuthViewModel by activityViewModels { viewModelFactory }

    private val navArgs by navArgs<MsalAuthFragmentArgs>()

    val args: MsalAuthFragmentArgs
        get() = navArgs

    /**
     * Declared lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msalApplication: IMultipleAccountPublicClientApplication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(
            inflater,
            container,
            savedInstanceState
        )

        // If the fragment has no context, no client is created. Creation is asynchronous and
        // reports to MsalAppCreatedCallback, which is given this fragment.
        context?.let {
            PublicClientApplication.createMultipleAccountPublicClientApplication(
                it,
                R.raw.auth_config,
                MsalAppCreatedCallback(this)
            )
        }

        // The value returned by super.onCreateView is ignored, and the root of the base class's
        // viewBinding is returned instead.
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which the lifecycle calls before onCreateView, so it comes before the
        // MSAL client is requested.
        initNavController()
    }

    /**
     * result is the MSAL result and may be null; authResult is the wrapped outcome, and the
     * branches below treat it as success only when it is a SuccessResult.
     */
    fun handleAuthResult(result: IAuthenticationResult?, authResult: ResultWrapper<*>) {
        try {
            authResultViewModel.setResult(authResult)
        } catch (e: Exception) {
            // Failures to publish the result are ignored
        }

        if (result != null) {
            // The account id is saved only when MSAL returned a result, whatever the action.
            msalAuthRepo.saveAccountId(result.account.id)
        }

        // Routes by the action from the navigation arguments; most branches finish by popping back
        // through navigateAfterAuth.
        when (val action = navArgs.action) {
            "c3-password-authentication", "c3-biometric-authentication" -> {
                // Example: with a non-null result, the access token is posted wrapped in
                // SuccessResult; with null, the original authResult (for instance a failure) is
                // posted unchanged.
                val postedResult: ResultWrapper<*> =
                    if (result != null) SuccessResult(result.accessToken) else authResult

                authResultViewModel.postResult(postedResult)

                // Pops the back stack the same way navigateAfterAuth does, written inline.
                lifecycleScope.launch {
                    navController.popBackStack()
                }
            }
            "edit-profile", "update-email" -> {
                markProfileUpdated()
                navigateAfterAuth()
            }
            "email-change" -> {
                markProfileUpdated()

                // Besides marking the profile stale, email-change sets the home screen's iconType
                // to the startup fragment and its remote config result to ACCOUNT_AND_SETTINGS
                // before popping.
                homeViewModel.run {
                    iconType.value = R.id.startupFragment

                    remoteConfigResult = RemoteConfigResult.ACCOUNT_AND_SETTINGS
                }

                navigateAfterAuth()
            }
            "verify-mobile-number" -> {
                val currentMenuItemId =
                    homeViewModel.iconType.value

                // The steps taken depend on whether the home view model's iconType is currently
                // R.id.startupFragment.
                if (currentMenuItemId != R.id.startupFragment) {
                    navigateAfterAuth()
                    markProfileUpdated()
                    navigateAfterAuth()
                } else {
                    markProfileUpdated()
                    navigateAfterAuth()
                }
            }
            "syviria-account-linking" -> {
                // The linking flags are set only on success; navigateAfterAuth runs either way.
                if (authResult is SuccessResult<*>) {
                    linkingViewModel.run {
                        showTokenRequest.value = true
                        showAccountDeleted.value = true
                    }
                }
                navigateAfterAuth()
            }
            "velocity-link" -> {
                navigateAfterAuth()
            }
            "velocity-delink" -> {
                // Only a SuccessResult sets the flag; if there is no previous back stack entry,
                // the safe calls skip it.
                if (authResult is SuccessResult<*>) {
                    // Tell the previous screen that the card should be delinked
                    navController.previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("DATA_SHOULD_DELINK", true)
                }

                navigateAfterAuth()
            }
            else -> {
                // Example: an action not listed above with a SuccessResult opens
                // fragment_credit_add, while the same action with a failure result pops back.
                val isVelocityAction = (action == "velocity-link" || action == "velocity-delink")
                if (!isVelocityAction &&
                    action != "c3-password-authentication" &&
                    action != "c3-biometric-authentication" &&
                    authResult is SuccessResult<*>
                ) {
                    navigate(FeedbackNavAction(R.id.fragment_credit_add))
                } else {
                    navigateAfterAuth()
                }
            }
        }
    }

    /**
     * Writes a failed sign-in to the error log.
     */
    suspend fun reportAppAuthError(message: String) {
        logWriter.invoke(Exception(message))
    }

    /**
     * Launched in lifecycleScope, so the pop runs on the main thread and is dropped if the
     * fragment's lifecycle is destroyed first.
     */
    fun navigateAfterAuth() {
        lifecycleScope.launch {
            navController.popBackStack()
        }
    }

    /**
     * Saves a copy of the loaded profile with isStale = true and leaves storage untouched when no
     * profile loads. It then sets DATA_PROFILE_UPDATED in the previous back stack entry's saved
     * state for that screen to read; with no previous entry, nothing is set.
     */
    private fun markProfileUpdated() {
        val userProfileRepo = authViewModel.userProfileRepo

        userProfileRepo.loadUserProfile()
            ?.copy(isStale = true)
            ?.let { userProfileRepo.saveUserProfile(it) }

        navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("DATA_PROFILE_UPDATED", true)
    }

    fun showAuthError(exception: Throwable) {
        // The defaults are the generic error title and the exception's own message, which may be
        // null.
        var title = getString(R.string.text_alert_error)
        var message = exception.message

        // Example: an UnknownHostException shows the network-error strings and keeps all cached
        // sign-in data, while any other exception clears that data before the dialog appears.
        if (exception is UnknownHostException) {
            title = getString(R.string.text_network_error)
            message = getString(R.string.text_auth_network_error)
        } else {
            // Clear cached authentication data
            WebStorage
                .getInstance()
                .deleteAllData()

            val cookieManager = CookieManager.getInstance()

            cookieManager.removeAllCookies(
                null
            )

            // removeAllCookies runs without a completion callback; flush writes the cookie store's
            // current state to persistent storage.
            cookieManager.flush()

            // The shared preferences file named com.microsoft.identity.client is emptied in full
            // by clear().
            val sharedPreferences = requireContext()
                .getSharedPreferences(
                    "com.microsoft.identity.client",
                    Context.MODE_PRIVATE
                )

            sharedPreferences.edit {
                clear()
            }
        }

        AlertDialogBuilder(
            requireContext()
        ).create()
            .apply {
                // Show an error dialog
                setTitle(
                    title
                )

                setMessage(
                    message
                )

                // The OK button's listener has an empty body.
                setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    getString(
                        R.string.text_alert_ok
                    )
                ) { _, _ ->
                }

                show()
            }
    }
}
