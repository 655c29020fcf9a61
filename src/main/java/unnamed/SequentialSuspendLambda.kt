/*
 * Suspend lambda that calls owner's four use cases in a fixed order, each with an empty argument
 * array, discarding every result.
 */
package unnamed

class SequentialSuspendLambda(
    val owner: ArgumentGroup,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
    owner.firstUseCase.callWithArgs(arrayOf<Unit>())
    owner.secondUseCase.callWithArgs(arrayOf<Unit>())
    owner.thirdUseCase.callWithArgs(arrayOf<Unit>())
    owner.fourthUseCase.callWithArgs(arrayOf<Unit>())

    }

}
