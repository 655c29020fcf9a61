package unnamed

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.SilentAuthenticationCallback
import com.microsoft.identity.client.exception.MsalException

/**
 * Runs when MSAL has loaded the stored account. With a callback, a silent token request for that
 * account follows and the callback gets its result; a failed load goes to the callback's onError.
 */
class AccountLoadCallback(
    private val holder: MsalAuthManager,
    private val callback: SilentAuthenticationCallback? = null,
) : IMultipleAccountPublicClientApplication.GetAccountCallback {
    override fun onTaskCompleted(result: IAccount?) {
        callback?.let { MsalAuthManager.acquireTokenSilently(holder, result, it) }
    }

    override fun onError(exception: MsalException) {
        callback?.onError(exception)
    }
}
