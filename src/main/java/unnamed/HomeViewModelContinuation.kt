/*
 * Holds the suspended state of HomeViewModel.loadHomeData. Each resume stores the outcome and
 * calls loadHomeData again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeViewModelContinuation(
    val viewModel: HomeViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(
    continuation
) {
    var label  : Int = 0
    var homeModel: HomeViewModel? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result= `$result`
        // The sign bit marks this call as a resume, following the coroutine state-machine
        // convention.
        label = label or Int.MIN_VALUE
        return viewModel.loadHomeData(this)
    }
}
