package unnamed

/**
 * Whether the app can use the device's biometrics, or why not.
 */
enum class BiometricHardwareStatus {
    AppCanUseBiometricHardware,
    AppCannotUseBiometricHardwareUnavailable,
    AppCannotUseNoBiometricHardware,
    AppCannotUseBiometricNotEnrolled
}
