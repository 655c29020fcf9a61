package unnamed

/**
 * Told about the sessions a [DispatchableListener] runs.
 */
interface SessionListener
