/*
 * A Runnable that calls dispatch() on its handler; both variant branches make the same call.
 */
package unnamed

class DispatchRunnable3(
    private val variant: Int,
    private val handler: BaseGestureHandler,
) : Runnable {

    override fun run() {
        when (variant) {
            0 -> handler.dispatch()
            else -> handler.dispatch()
        }
    }
}
