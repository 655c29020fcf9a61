package unnamed

import android.content.Context
import au.com.jalreto.R
import au.com.jalreto.domain.models.authentication.AppLinkAction
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

/**
 * The account id is read before it is cleared below, so the listener receives the previous value.
 */
class MsalAuthManager(
    val appContext: Context,
    val msalAuthRepo: MsalAuthRepository
) {

    lateinit var b2CApp: IMultipleAccountPublicClientApplication

    // The same application, under the name the creation listener sets it by.
    var msalApp: IMultipleAccountPublicClientApplication
        get() = b2CApp
        set(value) {
            b2CApp = value
        }

    suspend fun initMultipleAccountApp(): String? {
        // The token comes from the current b2CApp before a new application is created (the silent
        // request creates one first when none is assigned yet).
        val authAccessToken = getAccessToken()

        val currentMsalUserId = msalAuthRepo.storage.getString("msal_user_account_id")

        // Clear the stored account id before creating the application
        msalAuthRepo.storage.putString("msal_user_account_id", "")

            val multipleS2cApp = B2cAppCreatedListener(
               this,
                currentMsalUserId,
            )
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            appContext,
            R.raw.auth_config_ropc_debug,
            multipleS2cApp,
        )

        // This is the token fetched before creation, not one from the new application.
        return authAccessToken
    }

    suspend fun getAccessToken(): String? = awaitSilentAuthResult()?.accessToken

    suspend fun getIdToken(): String? = awaitSilentAuthResult()?.account?.idToken

    /**
     * The signed-in user's access token as one result: the token, or a failure when there is
     * none.
     */
    fun getAccessTokenResults(): Flow<CoreResult<String>> = flow {
        emit(getAccessToken()?.let { CoreResult.Success(it) } ?: CoreResult.Failure(null))
    }

    /**
     * Adds the signed-in user's access token as a bearer Authorization header. Before the MSAL
     * application exists, or with no account signed in, there is no token and nothing is added.
     */
    suspend fun authorizationHeaderInterceptor(builder: Request.Builder) {
        if (!this::b2CApp.isInitialized) return
        val token = try {
            getAccessToken()
        } catch (e: MsalException) {
            null
        } ?: return
        builder.header("Authorization", "Bearer $token")
    }

    companion object{
        /**
         * Loads the account whose id the sign-in stored; AccountLoadCallback then asks for its token.
         */
        @JvmStatic
        fun acquireTokenSilently(
            authManager: MsalAuthManager,
            silentAcquireTokenCallback: SilentAuthenticationCallback,
        ) {
            authManager.b2CApp.getAccount(
                authManager.msalAuthRepo.store.getString("msal_user_account_id"),
                AccountLoadCallback(authManager, silentAcquireTokenCallback)
            )
        }

        /**
         * Asks MSAL for the account's token from its cache, refreshed when expired, at the sign-in
         * authority with the scope the sign-in asked for. Without an account there is no token.
         */
        @JvmStatic
        fun acquireTokenSilently(
            authManager: MsalAuthManager,
            account: IAccount?,
            silentAcquireTokenCallback: SilentAuthenticationCallback,
        ) {
            if (account == null) {
                silentAcquireTokenCallback.onError(
                    MsalClientException(MsalClientException.NO_CURRENT_ACCOUNT, MsalClientException.NO_CURRENT_ACCOUNT_ERROR_MESSAGE)
                )
                return
            }
            val acquireTokenSilentParameters = AcquireTokenSilentParameters.Builder()
                .forAccount(account)
                .fromAuthority(BackendUrls.resolve("https://auth.store.example/00000000-0000-0000-0000-000000000000/" + AppLinkAction.ActionSignIn.SIGN_IN_URL))
                .withScopes(mutableListOf("https://auth.store.example/api/user_impersonation"))
                .withCallback(silentAcquireTokenCallback)
                .build()
            authManager.b2CApp.acquireTokenSilentAsync(acquireTokenSilentParameters)
        }
    }

    /**
     * Suspends until SilentCallbackResumer resumes the continuation. Before any MSAL application
     * exists (the app started with a stored sign-in), FragmentActionLambda's case 4 creates one.
     */
    suspend fun awaitSilentAuthResult(): IAuthenticationResult? = suspendCancellableCoroutine { cont ->
        if (this::b2CApp.isInitialized) {
            acquireTokenSilently(this, SilentCallbackResumer(cont))
        } else {
            FragmentActionLambda(this, 4).invoke(SilentCallbackResumer(cont))
        }
    }


}
