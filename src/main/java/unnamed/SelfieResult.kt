package unnamed

/**
 * The next MCO enrollment step: verify the phone number, register biometrics, take the selfie,
 * or none left (COMPLETED).
 */
enum class SelfieResult {
    PHONE,
    BIOMETRICS,
    SELFIE,
    COMPLETED
}
