/*
 * Before running the block, sends param as text to any NavigationTrailContext in the scope's
 * context.
 */
package unnamed

class SuspendDispatchBlock(
    private val param: Int,
    private val block: suspend TaskScope.() -> Any?
) : suspend (TaskScope) -> Any? {
    override suspend operator fun invoke(scope: TaskScope): Any? {
        scope.coroutineContext[NavigationTrailContext.KEY]?.dispatch(
            70203,
            param.toString(),
        )
        return block(scope)
    }
}
