/*
 * Holds credential options and rejects an empty list with IllegalArgumentException; the origin,
 * auto-select, preferred component and provider flags stay fixed.
 */
package unnamed

import android.content.ComponentName

class CredentialRequestOptions(
    val credentialOptions: List<*>
) {
    val origin: String? = null
    val autoSelect = false
    val preferredComponent: ComponentName? = null
    val requiresSystemProvider = false

    init {
        require(credentialOptions.isNotEmpty()) { "credentialOptions should not be empty" }
    }
}
