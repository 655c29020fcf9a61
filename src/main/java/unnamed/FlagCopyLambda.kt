/*
 * Shared functions that copy a ProfileConsentUpdate with one flag set to true: kind 0 sets
 * secondFlag, and any other kind sets firstFlag.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FlagCopyLambda(val kind: Int) :
    Lambda<ProfileConsentUpdate>(1), Function1<ProfileConsentUpdate?, ProfileConsentUpdate> {
    /**
     * A null argument throws NullPointerException at the !! before any copy is made.
     */
    override fun invoke(p1: ProfileConsentUpdate?): ProfileConsentUpdate {
        return when (kind) {
            0 -> {
                p1!!.copy(secondFlag = true)
            }

            else -> {
                p1!!.copy(firstFlag = true)
            }
        }
    }

    companion object {
        @JvmField
        val SECOND_FLAG = FlagCopyLambda(0)

        @JvmField
        val FIRST_FLAG = FlagCopyLambda(1)
    }
}
