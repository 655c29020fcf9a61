package unnamed

import androidx.biometric.BiometricPrompt

/** The biometric prompt's settings: the library's prompt info. */
typealias PromptInfo = BiometricPrompt.PromptInfo

/** What the biometric prompt reports its outcome to: the library's callback. */
typealias AuthCallback = BiometricPrompt.AuthenticationCallback

/** The security SDK's biometric callback, as its authenticate call takes it: the library's callback. */
typealias AuthenticationCallbackImp2 = BiometricPrompt.AuthenticationCallback
