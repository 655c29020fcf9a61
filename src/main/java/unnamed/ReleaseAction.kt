/*
 * Callback that, when invoked, either releases the fragment or navigates back from it.
 */
package unnamed

class ReleaseAction(private val owner: DefaultProgressFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only kind 0 releases. Every other value navigates back.
        if (kind == 0) owner.release()
        else {
            NavigationHelper.navigatorOf(owner).navigateBack()
        }
    }
}
