/*
 * Emits null through value, then queues a SuspendAction with emitter and value on the owner's
 * velocityData executor.
 */
package unnamed

suspend fun FlowCollectLambda(
    owner: ScopeOwner,
    emitter: ActionBlock,
    value: Continuation2
) {
    value.emit(null)
    val velocityData = owner.velocityData
    velocityData.executor.execute(
        SuspendAction(emitter, value, 1)
    )
}
