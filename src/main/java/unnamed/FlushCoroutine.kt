package unnamed

suspend fun PreAuthViewModel.flushCoroutine() {
    val flowToFlush = resetCachePreAuthSelectedPaymentTypeUseCase
    val emptyArray = arrayOf<Unit>()
    // Calls with zero arguments. The empty array exists only to fill the vararg.
    flowToFlush.callWithArgs(emptyArray)
}
