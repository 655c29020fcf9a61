package unnamed

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

class AccountCreatedListener(private val authState: MsalAuthManager, private val cb: SilentAuthenticationCallback) : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(application: IMultipleAccountPublicClientApplication) {

        // Assigned before getAccount below, which reads it back.
        authState.b2CApp = application

        /**
         * Loads the stored account.
         * A callback will be invoked after an account is loaded or an exception occurs.
         */
        authState.b2CApp.getAccount(authState.msalAuthRepo.store.getString("msal_user_account_id"), AccountLoadCallback(authState, cb))
    }

    /**
     * When creation fails, b2CApp is not assigned and no stored account is loaded; the silent
     * token request goes ahead with the same callback.
     */
    override fun onError(exception: MsalException?) {
        /**
         * Exception thrown while creating application object
         */
        MsalAuthManager.acquireTokenSilently(authState, cb)
    }
}
