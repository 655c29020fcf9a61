/*
 * Coroutine body that reads the home view model's status, list size and exclusive offers and sends
 * them to the fragment's analytics as three strings. It never suspends: invokeSuspend runs
 * straight through and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

final class HomeStatsSuspendLambda(@JvmField val fragment: HomeFragment, completion: Continuation<Any?>) : SuspendLambda(2, completion), Function2<LambdaScope, Continuation<Unit?>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeStatsSuspendLambda(fragment, completion as Continuation<Any?>)
    }

    override fun invoke(p1: LambdaScope, p2: Continuation<Unit?>): Any? {
        // Each invoke builds a fresh copy through create and starts it with a success result.
        return (create(p1, p2) as HomeStatsSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val status = fragment.homeViewModel.statusState.currentValue()
        val itemsSize = fragment.homeViewModel.listItems.size.toString()
        var exclusiveStatus = "no"
        // Example: status 6 with at least one exclusive offer gives "yes". Status 6 with none, or
        // any other status, keeps "no".
        if (status == 6 && !fragment.homeViewModel.exclusiveOffers.isEmpty()) {
            exclusiveStatus = "yes"
        }
        fragment.analytics.track(ParcelStringTriple(status.toString(), itemsSize, exclusiveStatus))
        return Unit
    }
}
