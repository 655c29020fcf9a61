/*
 * Holds the request bundle, candidate query bundle and allowed providers for a public-key
 * credential option of the fixed androidx.credentials public-key type.
 */
package unnamed

import android.os.Bundle

abstract class PublicKeyCredentialOption(requestData: Bundle, candidateQueryData: Bundle, allowedProviders: Set<*>) {
    val type = "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
    val requestData: Bundle
    val candidateQueryData: Bundle
    val isAutoSelectAllowed = false
    val allowedProviders: Set<*>
    init {
        this.requestData = requestData
        this.candidateQueryData = candidateQueryData
        // Writes the auto-select flag as true into the caller's own bundles, which are kept as the
        // same objects.
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true)
        this.allowedProviders = allowedProviders
    }
}
