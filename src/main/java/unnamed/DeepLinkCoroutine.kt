/*
 * Dispatches a settings deep link. The url is parsed into an AppLinkAction, and each known action
 * either starts account deletion or posts navigation to a settings screen through the view model;
 * anything else sets the navigation events to EmptyResult.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.authentication.AppLinkAction
import kotlinx.coroutines.launch

class DeepLinkCoroutine(
    private val handler: SettingsViewModel,
    private val url: String?
) {
    suspend fun run() {
        // The id token is fetched before the action is known, so it is requested even for deletion
        // and unrecognised links.
        val token = handler.msalAuthService.getIdToken()

        when (val action = AppLinkAction.create(url ?: "applink-action-unrecognize")) {
            is AppLinkAction.ActionDeleteAccount -> {
                // Deletion runs in its own coroutine on the view model scope, so run returns
                // without waiting for it.
                handler.viewModelScope.launch(CoroutineDispatchers.background) {
                    handler.deleteAccountCoroutine()
                }
            }

            is AppLinkAction.ActionEditProfile -> {
                val navAction = AppSettingsFragmentDirections.loadEditProfile(
                    action = "edit-profile", token = token
                )
                handler.postNavigation(navAction, token)
            }

            is AppLinkAction.ActionEmailChange -> {
                val navAction = AppSettingsFragmentDirections.loadEmailChange(
                    action = "update-email", token = token
                )
                handler.postNavigation(navAction, token)
            }

            is AppLinkAction.ActionMobileNumberVerify -> {
                val msisdn = handler.displayName.value?.value
                // Mobile verification sends a token built from the displayed number instead of the
                // id token.
                val tokenMsisdn = handler.buildTokenString(msisdn)
                val navAction = AppSettingsFragmentDirections.loadMobileVerification(
                    action = "verify-mobile-number", token = tokenMsisdn
                )
                handler.postNavigation(navAction, tokenMsisdn)
            }

            else -> {
                handler.navigationEvents.value = EmptyResult()
            }
        }
    }
}
