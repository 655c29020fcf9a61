package unnamed

/**
 * The state of a stored data file as its readers see it: not read yet, read (with its value), a
 * failed read, or closed for good (see [FinalExceptionResult]).
 */
sealed class StoreState

object UninitializedState : StoreState()

class DataState(val value: Any?) : StoreState()

class ReadErrorState(val error: Throwable) : StoreState()
