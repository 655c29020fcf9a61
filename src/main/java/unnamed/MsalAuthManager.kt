package unnamed

import android.content.Context
import au.com.jalreto.R
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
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
        // The token comes from the current b2CApp before a new application is created, so b2CApp
        // must already be assigned.
        val authAccessToken = getAccessToken()

        val currentMsalUserId = (msalAuthRepo.storage as KeyValueStore).getString("msal_user_account_id")

        // Clear the stored account id before creating the application
        (msalAuthRepo.storage as KeyValueStore).putString("", "msal_user_account_id")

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
        @JvmStatic
        fun acquireTokenSilently(
            authManager: MsalAuthManager,
            silentAcquireTokenCallback: SilentAuthenticationCallback,
        ) {
            val acquireTokenSilentParameters = AcquireTokenSilentParameters.Builder()
                .withCallback(silentAcquireTokenCallback)
                .build()
            authManager.b2CApp.acquireTokenSilentAsync(acquireTokenSilentParameters)
        }
    }

    /**
     * Suspends until SilentCallbackResumer resumes the continuation.
     */
    suspend fun awaitSilentAuthResult(): IAuthenticationResult? = suspendCancellableCoroutine { cont ->
        acquireTokenSilently(this, SilentCallbackResumer(cont))
    }


}
