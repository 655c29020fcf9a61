/*
 * Holds a log tag fetched once from TagProvider on first access.
 */
package unnamed

object LogTags4 {
    val TAG: String = TagProvider.getTag()
}
