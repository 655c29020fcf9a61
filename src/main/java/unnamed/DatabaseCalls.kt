package unnamed

/**
 * DAO work from coroutines, under the name some callers use.
 */
typealias DatabaseCalls = RoomCoroutines
