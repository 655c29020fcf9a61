package unnamed

// Coroutine body that calls [block] with the captured [value] and returns its result
class SuspendFunctionWrapper(
    private val block: suspend (Any?) -> Any?,
    private val value: Any?
) : suspend (LaunchScope) -> Any? {

    /**
     * The scope is unused, and block only receives the captured value.
     */
    override suspend fun invoke(scope: LaunchScope): Any? = block(value)
}
