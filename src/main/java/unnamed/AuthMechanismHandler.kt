/*
 * Routes a UserAuthenticationMechanism to the home fragment. The password and token-exchange cases
 * put an action, data and signature into a Bundle and open the MSAL auth fragment. The biometric
 * case starts a prompt in the fragment's view lifecycle scope. Any other mechanism does nothing.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.domain.models.authentication.UserAuthenticationMechanism
import au.com.jalreto.ui.home.HomeFragment

/**
 * Handler for auth mechanism.
 */
class AuthMechanismHandler(
    val fragment: HomeFragment,
) : Function1<UserAuthenticationMechanism, Unit> {
    override fun invoke(mechanism: UserAuthenticationMechanism) {
        when (mechanism) {
            is UserAuthenticationMechanism.RequestPassword -> {
                // Only data is set here, so signature keeps whatever default MsalAuthFragmentArgs
                // gives it, and the Bundle copies both fields as they stand.
                val args = MsalAuthFragmentArgs(
                    "c3-password-authentication",
                    data = mechanism.idToken,
                )
                fragment.showMsalAuthFragment(
                    Bundle().also {
                        // The action key is written from its own literal and not read from args,
                        // so a change to the action string must be made in both places.
                        it.putString("action", "c3-password-authentication")
                        it.putString("data", args.data)
                        it.putString("signature", args.signature)
                    }
                )
            }
            is UserAuthenticationMechanism.ExchangeTokenForSignature -> {
                val args = MsalAuthFragmentArgs(
                    "c3-biometric-authentication",
                    signature = mechanism.signedToken,
                )
                fragment.showMsalAuthFragment(
                    Bundle().also {
                        it.putString("action", "c3-biometric-authentication")
                        it.putString("data", args.data)
                        it.putString("signature", args.signature)
                    }
                )
            }
            UserAuthenticationMechanism.RequestBiometric -> with(fragment) {
                // The !! throws a NullPointerException when buildPromptInfo returns null, so no
                // prompt is launched without prompt info.
                biometricProvider.buildPromptInfo()!!.run {
                    // Launch the biometric prompt.
                    LifecycleScopes.scopeOf(viewLifecycleOwner).launchTask {
                        requestBiometricAuth(this@with, this@run)
                    }
                }
            }
            else -> {}
        }
    }
}
