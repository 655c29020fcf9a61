/*
 * Drives an AppAuth (OpenID) browser sign-in from a fragment and routes its result. On creation it
 * loads the stored and legacy auth states: an authorized stored state leads to j(), while a
 * missing or unauthorized legacy state launches an authorization intent once a validator allows
 * it. The result returns through onActivityResult, matched by the view model's request code.
 * Ordinary logins update and persist the auth state, then exchange the code for tokens and hand
 * them to the view model. The navigation argument action switches to velocity linking, which
 * reuses the token exchange, or to delinking, which skips it and flags the previous screen.
 */
package au.com.jalreto.ui.start.authorization

import android.content.Intent
import android.os.Bundle

import au.com.jalreto.databinding.FragmentLandingBinding

import unnamed.AppAuthFragmentArgs
import unnamed.AppDispatchers
import unnamed.AuthViewModel
import unnamed.AuthorizationActionValidator
import unnamed.AuthorizationClient
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import unnamed.BaseFragment
import unnamed.ErrorManager
import kotlinx.coroutines.Job
import unnamed.LogWriter
import unnamed.TagsKeeper
import net.openid.appauth.TokenResponse
import unnamed.UiDelegate
import unnamed.ViewModelFactory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.viewModels

class AppAuthFragment(
    errorManager: ErrorManager,
    uiDelegate: UiDelegate?,
    viewModelFactory: ViewModelFactory,
    tagsKeeper: TagsKeeper<Any>?,
    private val authorization: AuthorizationClient,
    private val authorizationActionValidator: AuthorizationActionValidator,
    private val logWriter: LogWriter
) : BaseFragment<FragmentLandingBinding>(errorManager, uiDelegate, tagsKeeper) {

    override val layoutId: Int
        get() = 0

    override val analyticScreenName: String
        get() = "Authentication"

    /**
     * These are navigation arguments despite the name; their action string picks the velocity link
     * and delink paths below.
     */
    private val appAuthViewModel: AppAuthFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built by the injected factory; it holds the request code, the
     * auth state and its storage.
     */
    private val authViewModel: AuthViewModel by viewModels({ this }) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.c {
            initNavController()
            // The two auth checks run concurrently in separate coroutines, so neither waits for
            // the other.
            observeAuthLiveData()
            observeLegacyLoginFlowLiveData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != authViewModel.requestCode) return
        if (data == null) {
            logError("AppAuth returns null intent - onActivityResult")
            return
        }

        val authResponse = AuthorizationResponse.fromIntent(data)
        val authException = AuthorizationException.fromIntent(data)
        val action = appAuthViewModel.action
        // Velocity link and delink results leave the stored auth state untouched, while every
        // other action folds the response or exception into it and saves it. For example, a delink
        // success saves nothing and skips the token request.
        if (action != "velocity-link" && action != "velocity-delink") {
            with(authViewModel) {
                authState.update(authResponse, authException)
                authStateStorage.save(authState)
            }
        }

        if (authException != null) {
            // code 1: the user cancelled the authorization flow
            if (authException.code == 1) {
                getNavController().j()
            } else {
                displayError(authException)
            }
        } else if (authResponse != null) {
            if (action == "velocity-delink") {
                actionDelinkVelocity()
                return
            }
            // The code-for-token exchange suspends, so it runs in a coroutine and its result goes
            // to the private overload below.
            lifecycleScope.launch {
                val (tokenResponse, tokenException) = authorization.performTokenRequest(authResponse)
                onActivityResult(tokenResponse, tokenException)
            }
        } else {
            logError("AppAuth returns neither error nor success - onActivityResult")
        }
    }

    /**
     * Routes a finished token exchange by action: link checks for a token first, and other actions
     * pass both values straight to the view model.
     */
    private fun onActivityResult(tokenExchange: TokenResponse?, tokenExchangeError: AuthorizationException?) {
        with (appAuthViewModel) {
            when (action) {
                "velocity-link" -> actionLinkVelocity(tokenExchange, tokenExchangeError)
                // delinking is finished in onActivityResult
                "velocity-delink" -> { }
                else -> authViewModel.handleTokenResponse(tokenExchange, tokenExchangeError)
            }
        }
    }

    private fun actionLinkVelocity(
        tokenExchange: TokenResponse?,
        tokenExchangeError: AuthorizationException?
    ) {
        // A link attempt that yields no token shows its error instead.
        if (tokenExchange != null) {
            authViewModel.handleTokenResponse(tokenExchange, tokenExchangeError)
        } else if (tokenExchangeError != null) {
            displayError(tokenExchangeError)
        }
    }

    private fun actionDelinkVelocity() {
        // The flag goes into the previous back stack entry's saved state so that screen can read
        // it; with no previous entry nothing is set.
        getNavController().previousBackStackEntry?.savedStateHandle?.set(DATA_SHOULD_DELINK, true)
        getNavController().j()
    }

    private fun observeAuthLiveData() {
        lifecycleScope.launch(AppDispatchers.main) {
            val authState = authViewModel.loadAuthState()
            if (authState != null && authState.isAuthorized) {
                getNavController().j()
            }
        }
    }

    private fun observeLegacyLoginFlowLiveData() {
        lifecycleScope.launch(AppDispatchers.main) {
            val authState = authViewModel.loadLegacyAuthState()
            // A missing or unauthorized legacy state starts the browser authorization flow.
            if (authState == null || !authState.isAuthorized) {
                performAuthorizationRequest()
            }
        }
    }

    private suspend fun performAuthorizationRequest() {
        val ableToPerformAction = authorizationActionValidator.validateAuthorizationRequest()
        if (ableToPerformAction) {
            performAuthorizationRequestWithState()
        }
    }

    private suspend fun performAuthorizationRequestWithState() {
        val intent = authorization.performAuthorizationRequestWithState()
        // Launched with the view model's request code, which onActivityResult checks before
        // handling the result.
        startActivityForResult(intent, authViewModel.requestCode)
    }

    override fun onDestroy() {
        // Cancelling the scope first stops pending token exchanges and log writes before the
        // client is closed.
        lifecycleScope.cancel()
        authorization.close()
        super.onDestroy()
    }

    private fun logError(message: String): Job {
        // Writing runs on the IO dispatcher; callers ignore the returned Job.
        return lifecycleScope.launch(AppDispatchers.io) {
            logWriter.writeErrors(Exception(message))
        }
    }

    companion object {

        /**
         * Key under which the delink flag is stored in the previous back stack entry's saved
         * state.
         */
        private const val DATA_SHOULD_DELINK = "DATA_SHOULD_DELINK"
    }
}
