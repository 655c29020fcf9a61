package unnamed

import androidx.lifecycle.lifecycleScope
import au.com.jalreto.ui.start.auth.MSALAuthFragment
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.launch

/**
 * Once the MSAL application exists, the fragment keeps it and starts the sign-in it was opened
 * for; a failure to create it is shown as an authentication error.
 */
class MsalAppCreatedCallback(private val fragment: MSALAuthFragment) :
    IPublicClientApplication.IMultipleAccountApplicationCreatedListener {

    override fun onCreated(application: IMultipleAccountPublicClientApplication) {
        fragment.msalApplication = application
        // The tokens of this sign-in are read back through the app's MSAL service.
        fragment.authResultViewModel.msalAuthService.b2CApp = application
        fragment.lifecycleScope.launch { MsalAuthLoginAction(fragment).invoke() }
    }

    override fun onError(exception: MsalException) {
        fragment.showAuthError(exception)
    }
}
