package com.belnevio

import android.annotation.TargetApi
import android.os.Build
import androidx.biometric.BiometricPrompt

/**
 * Marked for API 23 and above; adds nothing to BiometricPrompt.AuthenticationCallback.
 */
@TargetApi(Build.VERSION_CODES.M)
open class DeviceAccessBiometricsCallback : BiometricPrompt.AuthenticationCallback()
