/*
 * The first call only sets loaded; each later call publishes status 0, asks whether the user is
 * registered and, if so, marks enrollment and emits an event, publishing status 8 on every exit
 * from that try.
 */
package unnamed

class TaskRunLambda(val owner: McoEnrollmentViewModel) : suspend (TaskScope) -> Unit {  override suspend fun invoke(scope: TaskScope) {
        if (!(owner.loaded)) {
            owner.loaded = true
            return
        }
        val statusLiveData = owner.statusLiveData
        statusLiveData.publish(0)
        var registered = false
        try {
            registered = owner.getUserRegistrationStatusUseCase.callWithArgs(arrayOfNulls<Unit>(0)) as Boolean
            if (registered) {
                owner.markMcoEnrolledUseCase.callWithArgs(arrayOfNulls<Unit>(0))
                owner.enrollmentEvents.publish(Unit)
                return
            }
        } catch (e: Exception) {
            ErrorHooks.onException()
        } finally {
            owner.statusLiveData.publish(8)
        }
    }
}
