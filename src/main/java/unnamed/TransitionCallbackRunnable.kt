/*
 * When run, calls getEnterTransitionCallback on the out fragment if useOutFragment is set,
 * otherwise on the in fragment, and discards the result.
 */
package unnamed

class TransitionCallbackRunnable(
    val inHolder: FragmentOperation,
    val outHolder: FragmentOperation,
    val useOutFragment: Boolean,
    val sharedElements: SharedElementMap
) : Runnable {

    override fun run() {


        val inFragment = inHolder.fragment
        val outFragment = outHolder.fragment
        if(useOutFragment) {
            outFragment.getEnterTransitionCallback()
        } else {
            inFragment.getEnterTransitionCallback()
        }
    }

}
