package unnamed

import androidx.biometric.BiometricPrompt

/**
 * The biometric prompt's settings: the library's prompt info.
 */
typealias AuthOptions = BiometricPrompt.PromptInfo

/**
 * Collects the biometric prompt's settings and builds the [AuthOptions]. Allowed authenticators,
 * when set, take the place of the device-credential flag.
 */
class AuthOptionsBuilder {
    var title: CharSequence? = null
    var subtitle: CharSequence? = null
    var negativeButtonText: CharSequence? = null
    var isDeviceCredentialAllowed: Boolean = false
    var authenticators: Int = 0

    fun build(): AuthOptions {
        val builder = BiometricPrompt.PromptInfo.Builder()
        title?.let { builder.setTitle(it) }
        subtitle?.let { builder.setSubtitle(it) }
        negativeButtonText?.let { builder.setNegativeButtonText(it) }
        if (authenticators != 0) {
            builder.setAllowedAuthenticators(authenticators)
        } else {
            builder.setDeviceCredentialAllowed(isDeviceCredentialAllowed)
        }
        return builder.build()
    }
}
