/*
 * Sends signature requests for the pending names and saves each response token. MW_SIG goes first
 * in its own request and is then removed from the shared set.
 */
package unnamed

class SignatureSyncCoroutine(
    private val signatures: MutableSet<String>,
    private val sdkInstance: InMobileClient,
    private val TAG: String,
) {

    suspend fun sync() {
        // This is computed before MW_SIG is removed, so collection starts only if all three were
        // pending at entry. For example, {MW_SIG, ROOT_SIG, LOG_CONFIG} gives true.
        val isRootKeySync =
            signatures.containsAll(listOf("MW_SIG", "ROOT_SIG", "LOG_CONFIG"))

        if (signatures.contains("MW_SIG")) {
            val mwPayload = sdkInstance.signatureRepository.createMwSignaturesRequestPayload(listOf("MW_SIG"))
            val token = sdkInstance.signatureApi.send(mwPayload, TAG)

            sdkInstance.signatureRepository.saveResponse(token)

            signatures.remove("MW_SIG")
        }

        if (signatures.isEmpty()) return

        val payload = sdkInstance.signatureRepository.createSignaturesRequestPayload(signatures)
        val token = sdkInstance.signatureApi.send(payload, TAG)

        sdkInstance.signatureRepository.saveResponse(token)

        if (isRootKeySync) {
            sdkInstance.collectionManager.startCollection()
        }
    }
}
