/*
 * Holds a single tag from TagProvider, fetched once when the companion first loads.
 */
package unnamed

abstract class LogTag2 {
    companion object {
        val TAG: String = TagProvider.getTag()
    }
}
