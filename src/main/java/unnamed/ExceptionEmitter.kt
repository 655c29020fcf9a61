/*
 * Suspend task that passes its stored exception to the owner's log writer.
 */
package unnamed

class ExceptionEmitter(val owner: FcmTokenListener, val exception: Exception) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        owner.logWriter.callWithArgs(exception)
    }
}
