/*
 * Reports whether an app link is supported. The first argument is parsed by AppLinkAction.create,
 * and callSuspend returns true for sixteen listed action types and false for any other result.
 */
package unnamed

import au.com.jalreto.domain.models.authentication.AppLinkAction

class SupportedAppLinkChecker(actionContext: ActionContext) : ArgumentHolder(actionContext) {
    override suspend fun callSuspend(args: Array<Any?>): Any? {
        // An empty array or a null first element yields false without calling create.
        val uri = (args as Array<String>).firstOrNull() ?: return false
        // Any unlisted action type, including a newly added subclass, falls into else and is
        // reported as unsupported.
        return when (AppLinkAction.create(uri)) {
            is AppLinkAction.ActionSignIn -> true
            is AppLinkAction.ActionRegister -> true
            is AppLinkAction.ActionRegisterConfirmation -> true
            is AppLinkAction.ActionPasswordReset -> true
            is AppLinkAction.ActionRegisterEmailLogin -> true
            is AppLinkAction.ActionRegisterEmailNotConfirmed -> true
            is AppLinkAction.ActionVelocityLink -> true
            is AppLinkAction.ActionVelocityDelink -> true
            is AppLinkAction.ActionPasswordReAuthenticate -> true
            is AppLinkAction.ActionMobileNumberVerify -> true
            is AppLinkAction.ActionEditProfile -> true
            is AppLinkAction.ActionDeleteAccount -> true
            is AppLinkAction.ActionBiometricReAuthenticate -> true
            is AppLinkAction.ActionEmailChange -> true
            is AppLinkAction.ActionEmailChangeConfirm -> true
            is AppLinkAction.ActionLinkCorporate -> true
            else -> false
        }
    }
}
