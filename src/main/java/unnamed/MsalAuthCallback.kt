/*
 * Forwards each MSAL sign-in outcome to the auth fragment, always through handleAuthResult first.
 * Errors are also shown to the user, except SDK-side cancellation, with the no-network code shown
 * as an UnknownHostException. They are then reported on the IO dispatcher within the fragment's
 * lifecycle scope.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

import au.com.jalreto.ui.start.auth.MSALAuthFragment

import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MsalAuthCallback(private val fragment: MSALAuthFragment) : AuthenticationCallback {

    companion object {
        private const val ERROR_AUTH_CANCEL_BY_SDK = "auth_cancelled_by_sdk"
        private const val ERROR_DEVICE_NETWORK_NOT_AVAILABLE = "device_network_not_available"
    }

    override fun onCancel() {
        fragment.handleAuthResult(null, ErrorResult<String>())
    }

    override fun onSuccess(authenticationResult: IAuthenticationResult) {
        fragment.handleAuthResult(authenticationResult, SuccessResult(""))
    }

    override fun onError(exception: MsalException) {
        fragment.handleAuthResult(null, ErrorResult("", exception))

        when (exception.errorCode) {
            ERROR_AUTH_CANCEL_BY_SDK -> {
                // No error is shown for this code
            }
            ERROR_DEVICE_NETWORK_NOT_AVAILABLE -> fragment.showAuthError(UnknownHostException())
            else -> fragment.showAuthError(exception)
        }

        val errorMessage = "MSALAuth returns error ${exception.localizedMessage}"
        // Launched in lifecycleScope, so the report is cancelled if the fragment's lifecycle is
        // destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.IO) { fragment.reportAppAuthError(errorMessage) }
    }
}
