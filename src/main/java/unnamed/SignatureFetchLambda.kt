/*
 * Looks up the sigfile for the key and throws InMobileFailedException when none is found, so it
 * never returns null.
 */
package unnamed

import com.belnevio.InMobileFailedException
import com.belnevio.MMEController

class SignatureFetchLambda(
    private val controller: MMEController,
    private val key: String
) {
    suspend operator fun invoke(): String {
        return controller.inMobile.findSigfile(key) ?: throw InMobileFailedException("Could not find a valid sigfile")
    }
}
