/*
 * Coroutine body with a CoroutineScope receiver that completes in one step without suspending,
 * always returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.domain.models.fuels.StoreInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the view model's current store info to the owner's live data.
 */
internal class StoreInfoSuspendLambda(
    val owner: StoreInfoHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Each start gets a fresh instance bound to the same owner, so runs share no coroutine state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StoreInfoSuspendLambda(this.owner, completion as Continuation<Any?>)

    /**
     * Creates the instance and runs its body at once with a Unit result.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as StoreInfoSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        with(owner) {
            // Throws NullPointerException if the owner has no view model; postValue lets this run
            // off the main thread.
            val storeInfo: StoreInfo? = viewModel!!.storeInfo
            storeInfoLiveData.postValue(storeInfo)
            return Unit
        }
    }

}
