/*
 * Exposes one static log tag, read once from TagProvider.
 */
package unnamed

abstract class LogTags5 {
    companion object {
        @JvmField
        val tag: String = TagProvider.getTag()
    }
}
