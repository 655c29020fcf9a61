package unnamed

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

/**
 * Listener associated with the removal of an account.
 */
class AccountRemovalCallback : IMultipleAccountPublicClientApplication.RemoveAccountCallback {
    override fun onRemoved() {
        // Account removed correctly.
    }

    /**
     * Errors end here; the exception is neither logged nor rethrown.
     */
    override fun onError(exception: MsalException) {
    }
}
