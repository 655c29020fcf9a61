/*
 * Wraps one nullable device token as a value. equals, hashCode and toString each pass a fixed code
 * to dispatch, whose branch depends on the runtime key.
 */
package unnamed

import ua.KeyProvider

class EnrollmentDeviceToken(
    @JvmField val deviceToken: String?)
{
    // Selects the operation from the code's remainder modulo the runtime key
    fun dispatch(code: Int, vararg args: Any?): Any? {
        val selector = code % (KeyProvider.currentKey() xor 0x8ee9e2e1.toInt())
        val token = deviceToken
        return when (selector) {
            1, 3 -> token
            2 -> EnrollmentDeviceToken(args[0] as String?)
            221 -> {
                val other = args[0]
                // Equal when it is the same object, or another instance whose token matches; two
                // null tokens count as equal.
                this === other || other is EnrollmentDeviceToken && token == other.deviceToken
            }
            // A null token hashes to 0, so equal instances always hash alike.
            502 -> token?.hashCode() ?: 0
            1013 -> StringHelpers.concatThree("InAuthenticateEnrollment(deviceToken=", token, ")")
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        return dispatch(60701, other) as Boolean
    }

    override fun hashCode(): Int {
        return dispatch(29662) as Int
    }

    override fun toString(): String {
        return dispatch(65813) as String
    }

}
