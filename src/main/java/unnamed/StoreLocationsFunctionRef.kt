/*
 * Suspend function reference to one of SyviRiaApi's store-location calls, chosen by variant.
 * Variant 1 names and runs getStoreLocationsV2, and variant 0 names and runs getStoreLocationsV3.
 * The single declared parameter is the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class StoreLocationsFunctionRef(
    receiver: SyviRiaApi,
    val variant: Int,
) : FunctionReferenceImpl(
    1,
    receiver,
    SyviRiaApi::class.java,
    if (variant == 1) "getStoreLocationsV2"
    else "getStoreLocationsV3",
    if (variant == 1) "getStoreLocationsV2(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    else "getStoreLocationsV3(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), Function1<Continuation<Any?>, Any?>, SuspendFunction {

    /**
     * Starts the chosen call on the given continuation without interception, returning either its
     * result or the suspension marker when it suspends.
     */
    override fun invoke(continuation: Continuation<Any?>): Any? {
        return when (variant) {
            0 -> suspend { (receiver as SyviRiaApi).getStoreLocationsV3() }.startCoroutineUninterceptedOrReturn(continuation)
            else -> suspend { (receiver as SyviRiaApi).getStoreLocationsV2() }.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
