/*
 * Holds one logging tag, read from TagProvider when the object first loads.
 */
package unnamed

object LogTag {
    @JvmField
    val TAG: String = TagProvider.getTag()

}
