package unnamed

/**
 * Collects the flow returned by [McoScanViewModel.storeUseCase] with a [PapLocationHandler].
 */
class StoreDetailsCollectLambda(
    val owner: McoScanViewModel,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The cast throws if the use case returns anything but a DataFlow; collect suspends until
        // the flow ends.
        val flow = owner.storeUseCase.callWithArgs(arrayOf<Unit>()) as DataFlow

        flow.collect(
            PapLocationHandler(owner, 0)
        )
    }
}
