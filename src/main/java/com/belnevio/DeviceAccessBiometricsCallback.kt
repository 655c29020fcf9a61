package com.belnevio

import android.annotation.TargetApi
import android.os.Build
import unnamed.AuthenticationCallback2

/**
 * Marked for API 23 and above; adds nothing to AuthenticationCallback2.
 */
@TargetApi(Build.VERSION_CODES.M)
open class DeviceAccessBiometricsCallback : AuthenticationCallback2()
