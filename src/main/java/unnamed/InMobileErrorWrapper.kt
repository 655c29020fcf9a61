/*
 * Wraps an InMobileException as an ApiResult, and toString picks its text by a remainder computed
 * from KeyProvider.seed().
 */
package unnamed

import com.belnevio.InMobileException
import ua.KeyProvider

class InMobileErrorWrapper(val exception: InMobileException) :
    ApiResult {
    override fun toString(): String {
        return when (98213 % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            1 -> exception
            1013 -> exception.toString()
            else -> null
        } as String
    }

}
