package unnamed

import ua.KeyProvider

/**
 * Every typed value is stored in its string form through putValue and parsed back from that string
 * on read.
 */
abstract class PreferenceStore {


    fun dispatch(
        i: Int,
        vararg os: Any?
    ): Any? {

        // The branch is the remainder of i modulo a divisor derived from KeyProvider.seed().
        // Callers' selector numbers depend on that divisor.
        when (i % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {
            582 -> {
                val instance = os[0] as String
                // A missing key reads as null. For the Int and Long reads, a stored string that
                // doesn't parse throws NumberFormatException.
                val getInt: Int? = this.getValue(instance)?.toInt()
                return getInt
            }

            1043 -> {
                val instance = os[0] as String
                val value = os[1] as Long
                this.putValue(instance, value.toString())
                return null
            }

            586 -> {
                val key = os[0] as String
                val value = os[1] as Int
                this.putValue(key, value.toString())
                return null
            }

            114 -> {
                val key = os[0] as String
                val value = os[1] as Boolean

                this.putValue(key, value.toString())
                return null
            }

            60 -> {
                val instance = os[0] as String
                // toBoolean gives true only for "true" in any letter case. Any other stored string
                // reads as false instead of failing.
                val getBoolean: Boolean? = getValue(instance)?.toBoolean()
                return getBoolean
            }

            55 -> {
                val instance = os[0] as String
                val getLong: Long? = getValue(instance)?.toLong()
                return getLong
            }
            else -> return null
        }
    }

    abstract fun getValue(key: String) : String?
    abstract fun putValue(key: String, value: String)
}
