/*
 * Holds a callback that accepts a nullable value of T.
 */
package unnamed

class ActionHolder<T>(
    val action: (T?) -> Unit
)
