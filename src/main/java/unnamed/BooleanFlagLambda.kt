// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import ua.KeyProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class BooleanFlagLambda(
    val source: InMobileClient,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    fun dispatch(
        i: Int,
        vararg os: Any?
    ): Any? {

        // The branch is the remainder of i modulo a value derived from KeyProvider.seed(), so the
        // selector constants in the overrides only reach their branches under that divisor.
        return when (i % (KeyProvider.seed() xor 0x8ee9e2e1.toInt())) {

            // Builds a fresh instance over the same source with the continuation taken from os[1];
            // os[0] is ignored.
            2 -> BooleanFlagLambda(this.source, os[1] as Continuation<Any?>?)
            3 -> dispatch(97204, os[0] as TaskScope, os[1] as Continuation<*>)
            4 -> (create(os[0] as TaskScope, os[1] as Continuation<*>) as BooleanFlagLambda)
                .invokeSuspend(Result.success(Unit))

            // Rethrows any failure carried in the resumed Result before the flag lookup, and the
            // cast throws if the looked-up entry is not a Boolean.
            5 -> {
                (os[0] as Result<*>).getOrThrow()
                InMobileClient.flagsOf(this.source).lookup(27015) as Boolean
            }

            else -> null
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return dispatch(50762, value, completion) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return dispatch(35643, scope, completion)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return dispatch(39965, result)
    }
}
