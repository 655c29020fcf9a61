package unnamed

/**
 * Updates stored data in one transaction: transform gets the current data and returns the data
 * to write, which update then returns.
 */
interface DataUpdater {
    suspend fun update(transform: suspend (Any?) -> Any?): Any?
}
