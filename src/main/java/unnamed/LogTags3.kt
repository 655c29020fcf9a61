/*
 * Exposes a static log tag that TagProvider supplies once, when the class loads.
 */
package unnamed

abstract class LogTags3 {
    companion object {
        @JvmField
        val TAG: String = TagProvider.getTag()
    }
}
