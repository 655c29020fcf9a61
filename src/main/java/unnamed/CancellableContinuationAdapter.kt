package unnamed

/**
 * Exposes a [LocationContinuation] as a [SelectWaiter], forwarding every [onEvent] call to it.
 */
class CancellableContinuationAdapter(
    cancellable: LocationContinuation,
) : SelectWaiter {
    /**
     * Both properties refer to the same object that was passed in.
     */
    val continuation: ResumableContinuation = cancellable
    val cancellable: LocationContinuation = cancellable

    override fun onEvent(value: QueueSegment, counter: Int) {
        cancellable.onEvent(value, counter)
    }
}
