/*
 * Wraps a disclosure value and returns it bare, prefixed with text, or null, depending on a style
 * number reduced by a key-derived modulus.
 */
package unnamed

import com.belnevio.MMEConstants
import ua.KeyProvider

class DisclosureWrapper(val disclosure: MMEConstants.DISCLOSURES) :
    ApiResult {
    fun getMessageStyle(style: Int): Any? {
        var msg:Any? = disclosure
        // Only remainders 1 and 1013 yield a message; every other remainder gives null.
        val functionValue = style % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())
        when(functionValue){
            1 -> {
                // the disclosure itself
            }
            1013 -> {
                msg = "Disclosure required: $msg"
            }
            else -> msg = null
        }
        return msg
    }

    override fun toString(): String = getMessageStyle(100373) as String

}
