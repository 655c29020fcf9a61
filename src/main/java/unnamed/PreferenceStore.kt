/*
 * Stores typed values as strings through the two abstract hooks getValue and putValue, with
 * dispatch picking the operation by selector. The write branches convert an Int, Long or Boolean
 * with toString. The read branches parse the stored string back and return null for a missing key
 * or an unmatched selector.
 */
package unnamed

import ua.KeyProvider

abstract class PreferenceStore {


    open fun dispatch(
        selector: Int,
        vararg args: Any?
    ): Any? {

        // The branch is the remainder of selector modulo a divisor derived from KeyProvider.seed().
        // Callers' selector numbers depend on that divisor.
        when (selector % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            582 -> {
                val key = args[0] as String
                // toInt throws NumberFormatException if the stored string is not an integer, and
                // toLong below does the same.
                return this.getValue(key)?.toInt()
            }

            1043 -> {
                val key = args[0] as String
                val value = args[1] as Long
                this.putValue(key, value.toString())
                return null
            }

            586 -> {
                val key = args[0] as String
                val value = args[1] as Int
                this.putValue(key, value.toString())
                return null
            }

            114 -> {
                val key = args[0] as String
                val value = args[1] as Boolean

                this.putValue(key, value.toString())
                return null
            }

            60 -> {
                val key = args[0] as String
                // toBoolean never throws: only the string true, in any letter case, reads as true,
                // and anything else reads as false.
                return getValue(key)?.toBoolean()
            }

            55 -> {
                val key = args[0] as String
                return getValue(key)?.toLong()
            }
            else -> return null
        }
    }

    abstract fun getValue(key: String) : String?
    abstract fun putValue(key: String, value: String)
}
