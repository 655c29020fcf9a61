/*
 * Delegates root detection to the client, passing the configured rootCheck flag on each call.
 */
package unnamed

import com.belnevio.MME

class RootDetectionCheck(private val detectionClient: MME, private val rootCheck: Boolean) {
    suspend operator fun invoke() = detectionClient.getRootDetectionState(rootCheck)
}
