/*
 * Finds a LogEntry from one argument, choosing the lookup by the switch key's remainder modulo a
 * key-derived divisor.
 */
package unnamed

import com.belnevio.MMEConstants

import ua.KeyProvider

object EnumResolver {

    // Selector 1 looks an entry up by client name, selector 2 by log type.
    @JvmStatic
    fun findEnum(switchKey: Int, vararg args: Any?): LogEntry? =
        when (switchKey % (KeyProvider.modulusKey() xor 0x8ee9e2e1.toInt())) {
            0x1 -> {
                // Needs a String in args[0]; find returns the first matching entry, or null.
                val clientName = args[0] as String
                LogEntry.values().find { it.valueFor(0x0000d2f1) as String? == clientName }
            }
            0x2 -> {
                val logType = args[0] as MMEConstants.Logs
                LogEntry.values().find { it.valueFor(0x0000f4b3) as MMEConstants.Logs? == logType }
            }
            else -> null
        }
}
