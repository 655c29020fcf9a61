/*
 * Calls the reset use case for the cached pre-auth payment type, with no arguments.
 */
package unnamed

suspend fun PreAuthViewModel.flushCoroutine() {
    resetCachePreAuthSelectedPaymentTypeUseCase.callWithArgs(arrayOf<Unit>())
}
