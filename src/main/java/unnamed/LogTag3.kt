/*
 * Holds one TAG string, fetched from TagProvider when the companion loads.
 */
package unnamed

public abstract class LogTag3 {

public companion object {

val TAG: String
init{
val tag = TagProvider.getTag()
TAG = tag}
}

}
