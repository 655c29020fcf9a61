/*
 * Builds a permission message. describe takes a selector modulo a key-derived value: remainder 1
 * returns the bare permission, 1013 returns the prefixed text, and any other remainder returns
 * null.
 */
package unnamed

import ua.KeyProvider

class PermissionDenial(private val permission: String) : ApiResult {
    // The runtime key picks which branch produces the text.
    fun describe(selector: Int): String? {
        var text = permission
        when (selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())) {
            1 -> Unit
            1013 -> text = "Permission denied: $permission"
            else -> return null
        }
        return text
    }

    override fun toString(): String = describe(92813)!!
}
