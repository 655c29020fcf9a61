/*
 * Lifecycle states; isAtLeast compares declaration order, so RESUMED.isAtLeast(STARTED) is true.
 */
package unnamed

enum class LifecycleState2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    fun isAtLeast(state: LifecycleState2) = this >= state
}
