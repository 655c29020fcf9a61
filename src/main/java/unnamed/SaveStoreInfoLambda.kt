/*
 * Suspendable block that loads store info through PumpNumberViewModel's use case, stores it on the
 * view model and pushes it into mutablePumpNumber. Label 0 saves the view model in savedOwner and
 * starts the load. Label 1 resumes with the loaded value and takes the target from savedOwner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import au.com.jalreto.domain.models.fuels.StoreInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SaveStoreInfoLambda(
    private val owner: PumpNumberViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var savedOwner: PumpNumberViewModel? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SaveStoreInfoLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as LaunchScope, p2 as Continuation<*>) as SaveStoreInfoLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val target: PumpNumberViewModel
        val storeInfo: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val useCase = owner.getStoreInfoUseCase
                // Stored before a possible suspension so that case 1 can recover the target.
                savedOwner = owner
                label = 1
                val value = useCase.execute(arrayOf<Unit>(), this)
                if (value === suspended) {
                    return suspended
                }
                target = owner
                storeInfo = value
            }
            1 -> {
                target = savedOwner!!
                storeInfo = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The next line reads this same property back, so mutablePumpNumber receives the store
        // info just loaded, or null if there is none.
        target.storeInfo = storeInfo as StoreInfo?
        owner.mutablePumpNumber.setValue(owner.storeInfo)
        return Unit
    }
}
