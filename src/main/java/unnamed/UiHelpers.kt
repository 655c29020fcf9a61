package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object UiHelpers {

    /**
     * A swipe that dismisses a screen shown under the back-stack entry [name]: the entry is popped
     * from the manager holding the fragment's host, which removes the screen.
     */
    @JvmStatic
    fun trackSwipe(fragment: Fragment, name: String) {
        val host = fragment.parentFragment ?: fragment
        host.parentFragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
