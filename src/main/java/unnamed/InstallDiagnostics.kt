package unnamed

/**
 * Told what the profile installer did: a compressed profile, and each result code.
 */
interface InstallDiagnostics {
    fun logCompressedDiagnostic()

    fun logResultCode(code: Int, throwable: Any?)
}
