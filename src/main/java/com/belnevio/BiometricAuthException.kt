/*
 * An InMobileException with code FAILED. Its message is CameraStateUtils' string for the code, a
 * colon, then the biometric message.
 */
package com.belnevio

import unnamed.CameraStateUtils

class BiometricAuthException(val biometricErrorCode: Int, val biometricErrorMessage: CharSequence) :
    InMobileException(
        "${CameraStateUtils.getBiometricAuthErrorString(biometricErrorCode)}: $biometricErrorMessage",
        InMobileException.ErrorCode.FAILED
                     )
