/*
 * Decides whether the app can run a biometric check and, if it can, builds the prompt options. The
 * companion buildPromptInfo calls checkAvailability first, so each prompt build re-runs the check
 * along with its side effects. At SDK Q and below, a secure lock screen decides the result; above
 * Q, the BiometricManager result decides it. Any status other than AppCanUseBiometricHardware
 * gives a null prompt.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import au.com.jalreto.R

class BiometricAuthHelper2(val context: Context, val mcoRepo: McoRepository) {

    val biometricManager: BiometricManager = BiometricManager.from(context)
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    companion object {
        @JvmStatic
        fun buildPromptInfo(authHelper: BiometricAuthHelper2): AuthOptions? {
            // Called before the options are built, so any reset of the registered flag happens
            // even when no prompt is returned.
            val status = authHelper.checkAvailability()

            // build biometric prompt
            val options = AuthOptionsBuilder()
            // Starts from empty defaults; the branch below chooses between the credential flag and
            // an authenticator mask.
            options.title = null
            options.subtitle = null
            options.isDeviceCredentialAllowed = false
            options.authenticators = 0

            // set localised titles
            options.title = authHelper.context
                .getString(R.string.biometric_title)
            options.subtitle = authHelper.context
                .getString(R.string.biometric_subtitle)

            return when (status) {
                BiometricHardwareStatus.AppCanUseBiometricHardware -> {
                    // Same SDK split as checkAvailability. The newer branch passes the same 32783
                    // mask that canAuthenticate was asked about, so the prompt requests what was
                    // checked.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        // allow device credential as well
                        options.isDeviceCredentialAllowed = true
                        options.build()
                    } else {
                        // strong biometrics or device credential
                        options.authenticators = 32783
                        options.build()
                    }
                }
                else -> null
            }
        }
    }

    /**
     * The prompt of this device's biometric check, or null when it can't use one (see the
     * companion's buildPromptInfo).
     */
    fun buildPromptInfo(): AuthOptions? = buildPromptInfo(this)

    /**
     * Not a pure query: some outcomes write false to the registered flag in McoRepository, and
     * each call repeats that write.
     */
    fun checkAvailability(): BiometricHardwareStatus {
        val status: BiometricHardwareStatus
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // Only a PIN, pattern or password lock is tested here; it does not check whether
            // biometrics are enrolled.
            if (keyguardManager.isDeviceSecure) {
                status = BiometricHardwareStatus.AppCanUseBiometricHardware
            } else {
                mcoRepo.setBiometricRegistered(false)
                status = BiometricHardwareStatus.AppCannotUseBiometricNotEnrolled
            }
        } else {
            // 0: success, 1: hardware unavailable, 12: no hardware
            when (biometricManager.canAuthenticate(32783)) {
                0 -> status = BiometricHardwareStatus.AppCanUseBiometricHardware
                // The only failure that leaves the registered flag unchanged.
                1 -> status = BiometricHardwareStatus.AppCannotUseBiometricHardwareUnavailable
                12 -> {
                    mcoRepo.setBiometricRegistered(false)
                    status = BiometricHardwareStatus.AppCannotUseNoBiometricHardware
                }
                else -> {
                    // Every code not matched above counts as not enrolled and clears the flag.
                    mcoRepo.setBiometricRegistered(false)
                    status = BiometricHardwareStatus.AppCannotUseBiometricNotEnrolled
                }
            }
        }
        return status
    }
}
