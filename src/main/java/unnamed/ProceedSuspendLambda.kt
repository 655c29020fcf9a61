/*
 * Signs the user out, then emits true to the given collector.
 */
package unnamed

class ProceedSuspendLambda(val owner: SignOutViewModel) {
    suspend fun invokeSuspend(collector: Continuation2) {
        owner.signOutUseCase()
        collector.emit(true)
    }
}
