/*
 * Receives the newly created multiple-account client app, keeps it on the holder, then loads the
 * account with accountId and passes the result to an AccountLoadCallback.
 */
package unnamed

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class B2cAppCreatedListener(val holder: MsalAuthManager, val accountId: String) :
    IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        holder.msalApp = application
        application.getAccount(
            accountId, AccountLoadCallback(holder)
        )
    }

    /**
     * Creation errors are dropped, so nothing is stored and no account is loaded.
     */
    override fun onError(e: MsalException?) {
    }

}
