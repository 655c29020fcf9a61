/*
 * Holds a static TAG taken once from TagProvider at class load.
 */
package unnamed

abstract class LogTagHolder {

    companion object {
        @JvmField
        val TAG: String = TagProvider.getTag()
    }
}
