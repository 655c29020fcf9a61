/*
 * Wraps the MME inMobile sigfile lookup as a suspend invokable. It throws when listType is null or
 * when no sigfile comes back.
 */
package unnamed

import com.belnevio.InMobileFailedException
import com.belnevio.InvalidParameterException
import com.belnevio.MME

class FetchSigFileLambda(
    private val mme:
    MME, private val listType: String?
) {

    public suspend operator fun invoke(): String? {
        if (listType != null) {
            val sigFile = mme.inMobile.getSigFile(listType) as String?
            return sigFile ?: throw InMobileFailedException("Could not find a valid sigfile")
        } else {
            throw InvalidParameterException("ListType parameter is null or empty")
        }
    }
}
