package au.com.jalreto.domain.models.authentication

/**
 * A sealed class which acts as a type-safe replacement for app links. These are the actions which are allowed in the
 * application.
 */
sealed class AppLinkAction(val action: String, val data: String?, val policy: String) {
    /**
     * A class for an app link action to register.
     */
    class ActionRegister(action: String, url: String) : AppLinkAction(action, null, url) {
        /**
         * The url given to the constructor is stored as policy, which is then one of the three
         * fields equals compares.
         */
        companion object {
            const val ACTION = "register"
            const val SIGN_UP_URL = "b2c_1a_v1_sign_up/"
        }
    }

    /**
     * A class for the app link action to register confirmation.
     */
    class ActionRegisterConfirmation(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "email-registration"
            const val SIGN_UP_CONFIRM_URL = "b2c_1a_v1_sign_up_confirmed/"
        }
    }

    /**
     * A class for the app link action to sign in.
     */
    class ActionSignIn(action: String, url: String) : AppLinkAction(action, null, url) {
        companion object {
            const val ACTION = "signin"
            const val SIGN_IN_URL = "b2c_1a_v1_sign_in/"
        }
    }

    /**
     * A class for the app link action for an email login.
     */
    class ActionRegisterEmailLogin(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "email-login"
            /**
             * Shares the sign-in policy with ActionSignIn. The two differ only by action string
             * and by this one carrying data.
             */
            const val SIGN_IN_CONFIRMED_EMAIL_URL = "b2c_1a_v1_sign_in/"
        }
    }

    /**
     * A class for the app link action which signals that the user has not confirmed the email from the registration process.
     */
    class ActionRegisterEmailNotConfirmed(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "email-registration-unconfirmed"
            /**
             * Shares the sign-up policy with ActionRegister. The two differ only by action string
             * and by this one carrying data.
             */
            const val SIGN_UP_UNCONFIRMED_EMAIL_URL = "b2c_1a_v1_sign_up/"
        }
    }

    /**
     * A class for the app link action to reset a password.
     */
    class ActionPasswordReset(action: String, url: String) : AppLinkAction(action, null, url) {
        companion object {
            const val ACTION = "password-reset"
            const val PASSWORD_RESET_URL = "b2c_1a_v1_password_reset_confirmed/"
        }
    }

    /**
     * A class for the app link action to re-authenticate with a password.
     */
    class ActionPasswordReAuthenticate(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "c3-password-authentication"
            const val PASSWORD_LINK_URL = "b2c_1a_v1_reauthentication/"
        }
    }

    /**
     * A class for the app link action to re-authenticate with biometrics.
     */
    class ActionBiometricReAuthenticate(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "c3-biometric-authentication"
            const val BIOMETRIC_LINK_URL = "b2c_1a_v1_device_sign_in/"
        }
    }

    /**
     * A class for the app link action to update an email.
     */
    class ActionEmailChange(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "update-email"
            const val EMAIL_CHANGE_LINK_URL = "b2c_1a_v1_email_change/"
        }
    }

    /**
     * A class for the app link action to confirm an email change.
     */
    class ActionEmailChangeConfirm(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "email-change"
            const val EMAIL_CHANGE_CONFIRM_LINK_URL = "b2c_1a_v1_email_change_confirmed/"
        }
    }

    /**
     * A class for the app link action to link a velocity account.
     */
    class ActionVelocityLink(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "velocity-link"
            const val VELOCITY_LINK_URL = "b2c_1a_v1_velocity_account_linking/"
        }
    }

    /**
     * A class for the app link action to delink a velocity account.
     */
    class ActionVelocityDelink(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "velocity-delink"
            const val VELOCITY_DELINK_URL = "b2c_1a_v1_velocity_account_delinking/"
        }
    }

    /**
     * A class for the app link action to link a corporate account.
     */
    class ActionLinkCorporate(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "syviria-account-linking"
            const val LINK_CORPORATE_URL = "b2c_1a_v1_seveneleven_account_linking/"
        }
    }

    /**
     * A class for the app link action to edit a profile.
     */
    class ActionEditProfile(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "edit-profile"
            const val EDIT_PROFILE_URL = "b2c_1a_v1_profile_change/"
        }
    }

    /**
     * A class for the app link action to verify a mobile number.
     */
    class ActionMobileNumberVerify(action: String, data: String, url: String) : AppLinkAction(action, data, url) {
        companion object {
            const val ACTION = "verify-mobile-number"
            const val MOBILE_VERIFICATION_LINK_URL = "b2c_1a_v1_phone_number_change/"
        }
    }

    /**
     * A class for the app link action to delete account.
     */
    class ActionDeleteAccount(action: String) : AppLinkAction(action, "", "") {
        companion object {
            const val ACTION = "delete-account"
        }
    }

    /**
     * A class for the app link action to upload selfie.
     */
    class ActionUploadSelfie(action: String) : AppLinkAction(action, "", "") {
        companion object {
            const val ACTION = "upload-selfie"
        }
    }

    /**
     * A class for the app link action to delete selfie.
     */
    class ActionDeleteSelfie(action: String) : AppLinkAction(action, "", "") {
        companion object {
            const val ACTION = "delete-selfie"
        }
    }

    /**
     * A class to signal that the action is not recognized by the app, so that this action can be rejected.
     */
    class ActionUnRecognize : AppLinkAction("applink-action-unrecognize", null, "") {
        /**
         * Built with null data and an empty policy. create returns a new instance for every
         * unmatched string, and all of them are equal to each other.
         */
        companion object {
            const val ACTION = "applink-action-unrecognize"
        }
    }

    /**
     * Equality compares only the action, data and policy strings, not the subclass, so any two
     * instances built from the same three strings are equal. A null data never equals an empty
     * one.
     */
    override fun equals(other: Any?): Boolean = other is AppLinkAction && action == other.action && (data == other.data || (data == null && other.data == null)) &&
            policy == other.policy

    /**
     * Mixes the same three fields that equals compares, with null data hashing as 0, so equal
     * actions always share a hash code.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + policy.hashCode()
        return result
    }

    companion object {
        /**
         * Maps an action string to its subclass by exact, case-sensitive match. Any other string,
         * including "upload-selfie" and "delete-selfie", yields ActionUnRecognize, so those two
         * selfie actions are never built here. It never throws and never returns null.
         */
        fun create(action: String, data: String? = null): AppLinkAction {
            return when (action) {
                ActionRegister.ACTION -> register()
                // For every action that carries data, a null data becomes an empty string, so
                // these results never hold null data.
                ActionRegisterConfirmation.ACTION -> confirm(data ?: "")
                ActionSignIn.ACTION -> signIn()
                ActionRegisterEmailLogin.ACTION -> emailLogin(data ?: "")
                ActionRegisterEmailNotConfirmed.ACTION -> emailNotConfirmed(data ?: "")
                ActionPasswordReset.ACTION -> resetPassword()
                ActionEmailChange.ACTION -> emailChange(data ?: "")
                ActionEmailChangeConfirm.ACTION -> emailChangeConfirm(data ?: "")
                ActionBiometricReAuthenticate.ACTION -> biometricAuthentication(data ?: "")
                ActionPasswordReAuthenticate.ACTION -> passwordReAuthentication(data ?: "")
                ActionVelocityLink.ACTION -> linkVelocity(data ?: "")
                ActionVelocityDelink.ACTION -> delinkVelocity(data ?: "")
                ActionLinkCorporate.ACTION -> linkCorporate(data ?: "")
                ActionEditProfile.ACTION -> editProfile(data ?: "")
                ActionMobileNumberVerify.ACTION -> mobileNumberVerify(data ?: "")
                // Any data passed in is dropped here. The result always holds empty data and an
                // empty policy.
                ActionDeleteAccount.ACTION -> deleteAccount()
                else -> ActionUnRecognize()
            }
        }

        /**
         * Each factory passes its subclass's own ACTION and policy constants. So an action built
         * here equals one from create for the same action and the same non-null data.
         */
        fun register(): AppLinkAction = ActionRegister(ActionRegister.ACTION, ActionRegister.SIGN_UP_URL)

        fun confirm(data: String): AppLinkAction {
            return ActionRegisterConfirmation(
                ActionRegisterConfirmation.ACTION,
                data,
                ActionRegisterConfirmation.SIGN_UP_CONFIRM_URL
            )
        }

        fun signIn(): AppLinkAction = ActionSignIn(ActionSignIn.ACTION, ActionSignIn.SIGN_IN_URL)

        fun emailLogin(data: String): AppLinkAction {
            return ActionRegisterEmailLogin(
                ActionRegisterEmailLogin.ACTION,
                data,
                ActionRegisterEmailLogin.SIGN_IN_CONFIRMED_EMAIL_URL
            )
        }

        fun emailNotConfirmed(data: String): AppLinkAction {
            return ActionRegisterEmailNotConfirmed(
                ActionRegisterEmailNotConfirmed.ACTION,
                data,
                ActionRegisterEmailNotConfirmed.SIGN_UP_UNCONFIRMED_EMAIL_URL
            )
        }

        fun resetPassword(): AppLinkAction {
            return ActionPasswordReset(ActionPasswordReset.ACTION, ActionPasswordReset.PASSWORD_RESET_URL)
        }

        fun biometricAuthentication(data: String): AppLinkAction {
            return ActionBiometricReAuthenticate(
                ActionBiometricReAuthenticate.ACTION,
                data,
                ActionBiometricReAuthenticate.BIOMETRIC_LINK_URL
            )
        }

        fun passwordReAuthentication(data: String): AppLinkAction {
            return ActionPasswordReAuthenticate(
                ActionPasswordReAuthenticate.ACTION,
                data,
                ActionPasswordReAuthenticate.PASSWORD_LINK_URL
            )
        }

        fun linkVelocity(data: String): AppLinkAction {
            return ActionVelocityLink(ActionVelocityLink.ACTION, data, ActionVelocityLink.VELOCITY_LINK_URL)
        }

        /**
         * Private, so this action can only be built through create, where null data has already
         * become an empty string.
         */
        private fun linkCorporate(data: String): AppLinkAction {
            return ActionLinkCorporate(ActionLinkCorporate.ACTION, data, ActionLinkCorporate.LINK_CORPORATE_URL)
        }

        fun editProfile(data: String): AppLinkAction {
            return ActionEditProfile(ActionEditProfile.ACTION, data, ActionEditProfile.EDIT_PROFILE_URL)
        }

        /**
         * Private, so only create builds this action, with null data already turned into an empty
         * string.
         */
        private fun mobileNumberVerify(data: String): AppLinkAction {
            return ActionMobileNumberVerify(
                ActionMobileNumberVerify.ACTION,
                data,
                ActionMobileNumberVerify.MOBILE_VERIFICATION_LINK_URL
            )
        }

        /**
         * Private, so only create builds this action, with null data already turned into an empty
         * string.
         */
        private fun emailChange(data: String): AppLinkAction {
            return ActionEmailChange(ActionEmailChange.ACTION, data, ActionEmailChange.EMAIL_CHANGE_LINK_URL)
        }

        /**
         * Private, so only create builds this action, with null data already turned into an empty
         * string.
         */
        private fun emailChangeConfirm(data: String): AppLinkAction {
            return ActionEmailChangeConfirm(
                ActionEmailChangeConfirm.ACTION,
                data,
                ActionEmailChangeConfirm.EMAIL_CHANGE_CONFIRM_LINK_URL
            )
        }

        fun delinkVelocity(data: String): AppLinkAction {
            return ActionVelocityDelink(ActionVelocityDelink.ACTION, data, ActionVelocityDelink.VELOCITY_DELINK_URL)
        }

        /**
         * Provides the delete account action
         *
         * @return the action to delete account
         */
        fun deleteAccount(): AppLinkAction {
            return ActionDeleteAccount(ActionDeleteAccount.ACTION)
        }
    }
}
