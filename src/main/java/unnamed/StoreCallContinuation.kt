/*
 * Holds the suspension state for McoScanViewModel.storeCall and re-enters that method with itself
 * when resumed. The suppressed visibility checks let it extend the library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StoreCallContinuation(
    private val viewModel: McoScanViewModel,
    `continuation`: kotlin.coroutines.Continuation<in kotlin.Any?>
) : ContinuationImpl(`continuation`) {
    private var store: McoScanViewModel? = null

    private var savedValue: kotlin.Int = 0

    private var result: kotlin.Result<kotlin.Any?> = kotlin.Result.success(null)

    private var label: kotlin.Int = 0

    public override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
        this.result = result
        // Sets the sign bit of label while leaving its lower bits unchanged, then passes this
        // continuation back to storeCall.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.storeCall(null, this)
    }
}
