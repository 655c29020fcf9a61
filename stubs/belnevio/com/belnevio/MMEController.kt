// Stand-in for the security/fraud SDK's controller (com.belnevio.MMEController). The SDK's core is
// outside code that this repo doesn't hold and can't get; this file only declares the members the
// app calls. No fraud service stands behind it: every log upload fails with InMobileException, so
// callers take their failure path (requests go on without the fraud headers).
package com.belnevio

class MMEController private constructor() {

    /** Always fails: there is no SDK to collect the logs and no server to take them. */
    @Throws(InMobileException::class)
    fun sendLogs(
        serverUrl: String?,
        logs: List<String>,
        customMap: Map<String, String>?,
        transactionId: String?,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>?,
    ): Unit = throw InMobileException("the fraud SDK is not available", InMobileException.ErrorCode.FAILED)

    companion object {
        private val instance = MMEController()

        @JvmStatic
        fun getInstance(): MMEController = instance
    }
}
