/*
 * Holds one log tag, read from TagProvider when the object is first accessed.
 */
package unnamed

object LogTags2 {

    val TAG = TagProvider.getTag()
}
