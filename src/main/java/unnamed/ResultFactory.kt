/*
 * Builds an ApiResult chosen by functionId, reading its payload from args[0] where needed.
 */
package unnamed

import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import protection.KeyProvider

object ResultFactory {
    @JvmStatic
    fun create(functionId: Int, vararg args: Any?): ApiResult? {
        // Kotlin's % keeps the dividend's sign, so a negative functionId never matches and yields
        // null, as does any unmatched remainder.
        return when (functionId % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
            1 -> DisclosureWrapper(args[0] as MMEConstants.DISCLOSURES)
            2 -> FailureMessage(args[0] as String)
            3 -> {
                val throwable = args[0] as Throwable
                if (throwable is InMobileException) {
                    InMobileErrorWrapper(throwable)
                } else {
                    // Any other throwable becomes text such as "IOException: timeout".
                    FailureMessage("${throwable::class.simpleName}: ${throwable.message}")
                }
            }
            4 -> SdkEmptyResult
            5 -> ValueResult(args[0])
            6 -> PermissionDenial(args[0] as String)
            7 -> DoneResult
            else -> null
        }
    }
}
