/*
 * Suspendable block that loads store info through PreAuthViewModel's use case. It builds a
 * StoreDetails from that info and the cached pre-auth amount, payment type and pump, then
 * publishes it as a success state. Label 0 starts the load and label 1 resumes with its result;
 * both paths continue below the when.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import au.com.jalreto.domain.models.fuels.StoreInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class FetchStoreInfoLambda2(
    private val owner: PreAuthViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FetchStoreInfoLambda2(owner, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as LaunchScope, p2 as Continuation<*>) as FetchStoreInfoLambda2).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val loaded: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val value = owner.getStoreInfoUseCase.execute(arrayOf<Unit>(), this)
                if (value === suspended) {
                    return suspended
                }
                loaded = value
            }
            // Reached when the load suspended; a failed load rethrows here.
            1 -> loaded = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null store info, payment code or pump number falls back to an empty string in
        // StoreDetails, so a success state is still published.
        val storeInfo = loaded as StoreInfo?
        val selectedAmountValue = owner.preAuthSelectedAmount.getAmount()
        val selectedpayment = owner.cachePreAuthSelectedPaymentType.paymentType.code ?: ""
        val selectedPump =
            owner.cachePumpNumber.selection.pumpNumber?.toString() ?: ""

        val storeDetail = StoreDetails(storeInfo?.id ?: "", storeInfo?.name ?: "", selectedPump, selectedAmountValue.toString(), selectedpayment)
        owner.preAuthAmountState.value = SuccessResult(storeDetail)
        return Unit
    }
}
