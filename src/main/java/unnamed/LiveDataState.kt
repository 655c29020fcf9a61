package unnamed

/**
 * A value handed to the screen once through a SingleLiveEvent.
 */
class LiveDataState<out T>(val data: T)
