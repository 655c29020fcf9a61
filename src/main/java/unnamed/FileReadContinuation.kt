/*
 * Keeps the suspended state of FetchLocalSmsListUseCase.readLocalSmsList: when resumed it records
 * the outcome and calls that method again with itself, so the method can continue from the state
 * held here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileReadContinuation(
    private val useCase: FetchLocalSmsListUseCase,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var savedUseCase: FetchLocalSmsListUseCase? = null
    var inputStream: FileInputStream? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag that the suspended call is being resumed
        label = label or Int.MIN_VALUE
        return useCase.readLocalSmsList(this)
    }
}
