/*
 * A collector that forwards values to a delegate according to index. Index 0 unwraps store states
 * and throws for error and uninitialized states. Any other index passes on only Navigation log
 * events and drops the rest silently.
 */
package unnamed

class ErrorMappingCollector(
    private val delegate: SuspendAction,
    private val index: Int
) : SuspendAction {

    /**
     * A value of the wrong type for the index fails its cast with ClassCastException before
     * anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            // Forwards stored data; failure states rethrow their cause
            0 -> when (val state = value as StoreState) {
                is ReadErrorState -> throw state.error
                is FinalExceptionResult -> throw state.finalException

                is DataState -> delegate.emit(state.value)

                is UninitializedState -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
            else -> when (value as LogEvent) {
                is Navigation -> delegate.emit(value)
                else -> {}
            }
        }
    }
}
