/*
 * Suspendable check that asks the payment methods repository for the preferred stored method and
 * records on the view model whether one exists. When none exists, it launches the wallet component
 * through the fragment's lifecycle scope with a view-model callback. Label 0 starts the fetch;
 * label 1 resumes with its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.fragment.app.Fragment
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class PaymentMethodCheck(
    val viewModel: HomeViewModel,
    val fragment: Fragment,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val fx = PaymentMethodCheck(viewModel, fragment, completion as Continuation<Any?>)
        fx.scope = value
        return fx
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PaymentMethodCheck).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val c = viewModel
        if (label != 0 && label != 1) {
            throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine")
        }
        // Only a fresh start rethrows an incoming failure outside the try. On resume, a failed
        // fetch is rethrown inside the try and simply counts as no preferred method.
        if (label == 0) {
            result.getOrThrow()
        }
        try {
            val r = if (label == 0) {
                val x = c.paymentMethodsRepo
                label = 1
                val value = x.getPreferredStoredPaymentMethod(this)
                if (value === coroutineSuspended) {
                    return coroutineSuspended
                }
                value
            } else {
                result.getOrThrow()
            }
            // A null result sets the flag to false, and so does any exception caught below.
            c.hasPreferredPaymentMethod = r as SvStoredPaymentMethod? != null
        } catch (e: Exception) {
            c.hasPreferredPaymentMethod = false
        }

        // The wallet launch follows the flag as set above, so a failed fetch also leads to it.
        if (!c.hasPreferredPaymentMethod) {
            val bx = HomeViewModelLambda(c, 0)
            val x = c.walletPaymentManager as WalletPaymentManager
            LifecycleScopes.of(fragment).a(WalletComponentLauncher(x, fragment, bx, null))
        }

        return Unit
    }
}
